/*
 * Carries an email and an otp string that Gson maps to the JSON keys "email" and "otp". It is a
 * Parcelable, so it can be passed between Android components. writeToParcel and the Parcel
 * constructor use the same fixed order of two nullable strings, so any change to one must be made
 * in the other.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyEmailForgotOtpRequestSchema(
    @SerializedName("email")
    private var email: String?,
    @SerializedName("otp")
    private var otp: String?,
) : Parcelable {
    /**
     * Reads email first, then otp. Swapping these reads would silently exchange the two values
     * when an instance is restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion through its CREATOR name when it rebuilds instances.
     * createFromParcel only hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<VerifyEmailForgotOtpRequestSchema> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailForgotOtpRequestSchema {
            return VerifyEmailForgotOtpRequestSchema(parcel)
        }

        override fun newArray(size: Int): Array<VerifyEmailForgotOtpRequestSchema?> {
            return arrayOfNulls(size)
        }
    }
}
