/*
 * Holds whether a theme is paid and its amount, mapped from JSON by Gson and carried through
 * Parcels. Both fields are nullable, so each is written as a flag int followed by its value, and
 * createFromParcel reads them back in the same order.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemePayment(
    @SerializedName("is_paid")
    private var isPaid: Boolean?,
    @SerializedName("amount")
    private var amount: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val isPaid = this.isPaid
        if (isPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Parcel has no Boolean write here, so the value is stored as an int, and on read any
            // nonzero value becomes true. A true isPaid therefore writes 1 and then 1.
            parcel.writeInt(if (isPaid) 1 else 0)
        }
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemePayment> {
        override fun createFromParcel(parcel: Parcel): ThemePayment {
            return ThemePayment(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ThemePayment?> {
            return arrayOfNulls(size)
        }
    }
}
