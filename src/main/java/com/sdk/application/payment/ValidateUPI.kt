/*
 * Holds status, customer name, an is_valid flag and a upi_vpa string, mapped to JSON through Gson
 * and parcelable on Android. Three strings surround one nullable Boolean, which is encoded as a
 * presence flag followed by 1 or 0. ValidateVPAResponse also writes this class inline, so that
 * class's stream shares this layout.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateUPI(
    @field:SerializedName("status")
    var status: String? ,

    @field:SerializedName("customer_name")
    var customerName: String? ,

    @field:SerializedName("is_valid")
    var isValid: Boolean? ,

    @field:SerializedName("upi_vpa")
    var upiVpa: String? ,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A null isValid was written as a single 0. A true value was written as 1, 1, and a
            // false value as 1, 0.
            if (it == 0) null else parcel.readInt() != 0
        } ,
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(customerName)
        if (isValid != null) {
            parcel.writeInt(1)
            parcel.writeInt(
                if (isValid == true) { 1 } else { 0 }
            )
        } else parcel.writeInt(0)
        // upiVpa comes last, and every reader must consume the fields in this same order.
        parcel.writeString(upiVpa)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateUPI> {
        override fun createFromParcel(parcel: Parcel): ValidateUPI {
            return ValidateUPI(parcel)
        }

        override fun newArray(size: Int): Array<ValidateUPI?> {
            return arrayOfNulls(size)
        }
    }
}
