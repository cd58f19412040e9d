/*
 * Request body with request_id, register_token and otp, each defaulting to null so a caller can
 * build it empty and fill it later. Only requestId and otp have setters, so registerToken is set
 * only through the constructor or by Gson. For the Parcel, the three strings are written and read
 * in declaration order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyOtpRequestSchema(
    @SerializedName("request_id")
    private var requestId: String? = null,
    @SerializedName("register_token")
    private var registerToken: String? = null,
    @SerializedName("otp")
    private var otp: String? = null
) : Parcelable {
    /**
     * Reads requestId, registerToken and otp in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Changes this instance in place, so its equals and hashCode results change after the call.
     */
    fun setOtp(otp: String?) {
        this.otp = otp
    }

    fun setRequestId(requestId: String?) {
        this.requestId = requestId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(registerToken)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns an array of nulls
     * of the given size.
     */
    companion object CREATOR : Parcelable.Creator<VerifyOtpRequestSchema> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpRequestSchema {
            return VerifyOtpRequestSchema(parcel)
        }

        override fun newArray(size: Int): Array<VerifyOtpRequestSchema?> {
            return arrayOfNulls(size)
        }
    }

}
