/*
 * Holds ifsc_code, upi_vpa and aggregator strings for Gson JSON mapping and parcels them as three
 * strings. The Parcel constructor reads them in the order writeToParcel writes them: ifscCode,
 * upiVpa, aggregator.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateValidateAddressRequest(
    @field:SerializedName("ifsc_code")
    var ifscCode: String? ,

    @field:SerializedName("upi_vpa")
    var upiVpa: String? ,

    @field:SerializedName("aggregator")
    var aggregator: String? ,
) : Parcelable {
    /**
     * All three fields are strings, so an order mismatch would not throw; it would put values into
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * Any new field must be appended here and read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ifscCode)
        parcel.writeString(upiVpa)
        parcel.writeString(aggregator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateValidateAddressRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateValidateAddressRequest {
            return ValidateValidateAddressRequest(parcel)
        }

        override fun newArray(size: Int): Array<ValidateValidateAddressRequest?> {
            return arrayOfNulls(size)
        }
    }
}
