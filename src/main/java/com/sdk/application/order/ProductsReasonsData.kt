/*
 * Holds a reason id and its text, which Gson fills from the reason_id and reason_text keys and
 * which is passed through Android Parcels. The write and read methods must handle the fields in
 * the same order, because a Parcel stores no field names.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductsReasonsData(
    @SerializedName("reason_id")
    private val reasonId: Int?,
    @SerializedName("reason_text")
    private val reasonText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value follows
        if (reasonId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonId)
        }
        parcel.writeString(reasonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsReasonsData> {
        override fun createFromParcel(parcel: Parcel): ProductsReasonsData {
            // Arguments are evaluated left to right, so the flag is read first, then the id only
            // if the flag was 1, then the text.
            return ProductsReasonsData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductsReasonsData?> {
            return arrayOfNulls(size)
        }
    }
}
