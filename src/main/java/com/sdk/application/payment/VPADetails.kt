/*
 * Carries the result of a UPI VPA check: a validity flag, the VPA, a status and the customer name.
 * Gson reads it from JSON, and it passes between Android components as a Parcelable whose write
 * and read sides use the same four-field order.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so a key missing from the JSON leaves its field null, and the
 * Parcelable code handles null for each field.
 */
data class VPADetails(
    @field: SerializedName("is_valid") private val isValid: Boolean?,

    @field: SerializedName("upi_vpa") private val upiVpa: String?,

    @field: SerializedName("status") private val status: String?,

    @field: SerializedName("customer_name") private val customerName: String?
) : Parcelable {
    // isValid is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isValid = false writes 1 then 0; null writes a single 0, after which the constructor
        // goes straight to upiVpa.
        if (isValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isValid) 1 else 0)
        }
        parcel.writeString(upiVpa)
        parcel.writeString(status)
        parcel.writeString(customerName)

    }


    companion object CREATOR : Parcelable.Creator<VPADetails> {
        override fun createFromParcel(parcel: Parcel): VPADetails {
            return VPADetails(parcel)
        }

        override fun newArray(size: Int): Array<VPADetails?> {
            return arrayOfNulls(size)
        }
    }
}
