/*
 * Groups one payment mode's name, priority, id and display name with its nested mode list, split
 * settings and advance settings, and makes the whole tree Parcelable. writeToParcel writes the
 * scalar fields, then writes a presence int before each nested object and hands that object to its
 * own writeToParcel. createFromParcel follows the same order, calling each nested type's
 * createFromParcel. Both methods must stay in step, since the Parcel holds no field names.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvancePaymentObject(
	@SerializedName("name") var name: String?,
	@SerializedName("display_priority") var displayPriority: Double?,
	@SerializedName("payment_mode_id") var paymentModeId: Double?,
	@SerializedName("display_name") var displayName: String?,
	@SerializedName("list") var list: ArrayList<PaymentModeList>?,
	@SerializedName("split") var split: SplitObject?,
	@SerializedName("advance") var advance: AdvanceObject?
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        val displayPriority = this.displayPriority
        if (displayPriority == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(displayPriority)
        }
        val paymentModeId = this.paymentModeId
        if (paymentModeId == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(paymentModeId)
        }
        out.writeString(displayName)
        val list = this.list
        if (list == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // The element count goes before the elements so the reader knows how many records to
            // consume. A two-item list writes 1, 2 and then both records. An empty list writes 1,
            // 0 and comes back as an empty list rather than null.
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        }
        val split = this.split
        if (split == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            split.writeToParcel(out, flags)
        }
        val advance = this.advance
        if (advance == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            advance.writeToParcel(out, flags)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<AdvancePaymentObject> {
        override fun createFromParcel(parcel: Parcel): AdvancePaymentObject {
            return AdvancePaymentObject(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else run {
                        // Pre-sizes the list to the written count and reads that many elements in
                        // order. Each element consumes exactly what its writeToParcel produced.
                        val size = parcel.readInt()
                        val items = ArrayList<PaymentModeList>(size)
                        repeat(size) { items.add(PaymentModeList.createFromParcel(parcel) ) }
                        items
                    },
                    if (parcel.readInt() == 0) null else SplitObject.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AdvanceObject.createFromParcel(parcel)
            )
        }
        
        override fun newArray(size: Int): Array<AdvancePaymentObject?> {
            return arrayOfNulls(size)
        }
    }
}
