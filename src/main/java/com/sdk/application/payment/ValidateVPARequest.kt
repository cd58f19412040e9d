/*
 * Pairs a upi_vpa string with an aggregator string, serialized to JSON by Gson and parcelable on
 * Android. Both are written with writeString and read back with readString in the same order, so
 * null values come back as null.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateVPARequest(
    @field:SerializedName("upi_vpa")
    var upiVpa: String? ,

    @field:SerializedName("aggregator")
    var aggregator: String? ,
) : Parcelable {
    /**
     * Both fields are strings, so swapping these reads would not fail; it would silently exchange
     * the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(upiVpa)
        parcel.writeString(aggregator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateVPARequest> {
        override fun createFromParcel(parcel: Parcel): ValidateVPARequest {
            return ValidateVPARequest(parcel)
        }

        override fun newArray(size: Int): Array<ValidateVPARequest?> {
            return arrayOfNulls(size)
        }
    }
}
