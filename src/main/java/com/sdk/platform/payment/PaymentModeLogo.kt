/*
 * Holds large and small logo strings for a payment mode, mapped from JSON keys of the same names
 * and made Parcelable.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentModeLogo(
    @SerializedName("large")
    private var large: String?,
    @SerializedName("small")
    private var small: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes large before small, and the Parcel constructor reads them in that order, so swapping
     * one side would swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(large)
        parcel.writeString(small)
    }

    companion object CREATOR : Parcelable.Creator<PaymentModeLogo> {
        override fun createFromParcel(parcel: Parcel): PaymentModeLogo {
            return PaymentModeLogo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentModeLogo?> {
            return arrayOfNulls(size)
        }
    }
}
