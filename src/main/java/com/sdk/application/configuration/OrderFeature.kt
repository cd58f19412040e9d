/*
 * Holds the optional buy_again switch and sends it through a Parcel as a flag int followed by a
 * value int.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderFeature(
    @SerializedName("buy_again") val buyAgain: Boolean?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (buyAgain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true writes 1, 1; false writes 1, 0; null writes only 0.
            parcel.writeInt(if (buyAgain) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderFeature> {
        override fun createFromParcel(parcel: Parcel): OrderFeature {
            // The second readInt runs only when the flag is nonzero, and then any nonzero value
            // reads as true.
            return OrderFeature(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<OrderFeature?> {
            return arrayOfNulls(size)
        }
    }
}
