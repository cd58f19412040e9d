/*
 * Request with email, action, register_token and otp, all defaulting to null. A caller can create
 * it empty and fill it through the setters before Gson serializes it. For the Parcel, the four
 * strings are written and read in one fixed order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyEmailOtpRequestSchema(
    @SerializedName("email")
    private var email: String? = null,
    @SerializedName("action")
    private var action: String? = null,
    @SerializedName("register_token")
    private var registerToken: String? = null,
    @SerializedName("otp")
    private var otp: String? = null
) : Parcelable {
    /**
     * Reads email, action, registerToken and otp in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * These setters exist because the properties are private. Each one changes this instance in
     * place, which also changes the result of its data-class equals and hashCode.
     */
    fun setAction(action: String?) {
        this.action = action
    }

    fun setEmail(email: String?) {
        this.email = email
    }

    fun setOtp(otp: String?) {
        this.otp = otp
    }

    fun setRegisterToken(registerToken: String?) {
        this.registerToken = registerToken
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(action)
        parcel.writeString(registerToken)
        parcel.writeString(otp)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailOtpRequestSchema> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailOtpRequestSchema {
            return VerifyEmailOtpRequestSchema(parcel)
        }

        override fun newArray(size: Int): Array<VerifyEmailOtpRequestSchema?> {
            return arrayOfNulls(size)
        }
    }
}
