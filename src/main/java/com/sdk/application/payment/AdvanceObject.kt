/*
 * Holds advance-payment settings that Gson fills from the listed JSON keys and that move between
 * Android components as a Parcelable. writeToParcel puts the eleven fields into a Parcel in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * methods together define one fixed layout. Nullable Booleans and Doubles carry a leading presence
 * int, while the strings and the string list rely on Parcel's own null handling.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdvanceObject(
	@SerializedName("is_active") var isActive: Boolean?,
	@SerializedName("amount") var amount: Double?,
	@SerializedName("time_unit") var timeUnit: String?,
	@SerializedName("description") var description: String?,
	@SerializedName("display_name") var displayName: String?,
	@SerializedName("prepayment_type") var prepaymentType: String?,
	@SerializedName("prepayment_value") var prepaymentValue: Double?,
	@SerializedName("cancellation_type") var cancellationType: String?,
	@SerializedName("refund_time_limit") var refundTimeLimit: Double?,
	@SerializedName("all_prepayment_type") var allPrepaymentType: ArrayList<String?>?,
        @SerializedName("allow_custom_advance_amount") var allowCustomAdvanceAmount: Boolean?
) : Parcelable {
    
    override fun describeContents(): Int {
        return 0
    }
    
    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Copying the mutable var into a local lets Kotlin smart-cast it after the null check. The
        // Boolean is then stored as an int, so false becomes the pair 1, 0 and null becomes the
        // single value 0.
        val isActive = this.isActive
        if (isActive == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if(isActive)1 else 0)
        }
        val amount = this.amount
        if (amount == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(timeUnit)
        out.writeString(description)
        out.writeString(displayName)
        out.writeString(prepaymentType)
        val prepaymentValue = this.prepaymentValue
        if (prepaymentValue == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(prepaymentValue)
        }
        out.writeString(cancellationType)
        val refundTimeLimit = this.refundTimeLimit
        if (refundTimeLimit == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeDouble(refundTimeLimit)
        }
        // No presence flag precedes the list because Parcel records a null list itself, and
        // createStringArrayList returns it as null on the read side.
        out.writeStringList(allPrepaymentType)
        val allowCustomAdvanceAmount = this.allowCustomAdvanceAmount
        if (allowCustomAdvanceAmount == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(if(allowCustomAdvanceAmount)1 else 0)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<AdvanceObject> {
        override fun createFromParcel(parcel: Parcel): AdvanceObject {
            // Kotlin evaluates these arguments left to right, which keeps each readInt and
            // readDouble lined up with its matching write. Each presence int is read first, and
            // the value is read only when that int is nonzero. Adding or reordering a field means
            // changing both methods together.
            return AdvanceObject(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }
        
        override fun newArray(size: Int): Array<AdvanceObject?> {
            return arrayOfNulls(size)
        }
    }
}
