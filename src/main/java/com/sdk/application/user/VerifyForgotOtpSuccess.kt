/*
 * Holds an optional success flag and an optional forgot_token read from JSON, and can be sent as a
 * Parcelable. The flag is written as a presence int followed by a 0/1 value, and the token follows
 * as a nullable string.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyForgotOtpSuccess(
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("forgot_token")
    private var forgotToken: String?
): Parcelable {
    /**
     * The first readInt is the presence marker, and a second int is read only when it is nonzero.
     * This keeps the token read aligned: false is stored as 1,0, true as 1,1 and null as a single
     * 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success.run { if (this == null) 0 else 1 })
        success?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(forgotToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel hands off to the Parcel constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<VerifyForgotOtpSuccess> {
        override fun createFromParcel(parcel: Parcel): VerifyForgotOtpSuccess {
            return VerifyForgotOtpSuccess(parcel)
        }

        override fun newArray(size: Int): Array<VerifyForgotOtpSuccess?> {
            return arrayOfNulls(size)
        }
    }

}
