/*
 * Holds whether a theme is paid and its amount, both nullable, for Gson parsing and Parcel
 * transfer. Each field is written as a presence int, followed by its value only when it is
 * present.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemePayment(
    @SerializedName("is_paid")
    private val isPaid: Boolean?,
    @SerializedName("amount")
    private val amount: Double?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Booleans travel as ints, 1 for true and 0 for false, so the value is read with
            // readInt and compared to zero.
            if(it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if(it == 0) null else parcel.readDouble()
        }
    )

    /**
     * For example, isPaid true with no amount writes 1, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(isPaid==null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isPaid) 1 else 0)
        }
        if(amount==null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class ThemePaymentCreator : Parcelable.Creator<ThemePayment> {
        override fun createFromParcel(parcel: Parcel): ThemePayment {
            return ThemePayment(parcel)
        }

        override fun newArray(size: Int): Array<ThemePayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ThemePayment> by ThemePaymentCreator()
}
