/*
 * Carries a request_id and otp pair mapped by Gson. Its Parcelable support writes both as nullable
 * strings in declaration order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileForgotOtpRequestSchema(
    @SerializedName("request_id")
    private var requestId: String?,
    @SerializedName("otp")
    private var otp: String?,
): Parcelable {
    /**
     * Reads requestId before otp to match writeToParcel. Any reordering in one method must be
     * repeated in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileForgotOtpRequestSchema> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileForgotOtpRequestSchema {
            return VerifyMobileForgotOtpRequestSchema(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileForgotOtpRequestSchema?> {
            return arrayOfNulls(size)
        }
    }
}
