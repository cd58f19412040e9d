/*
 * Holds a response with an optional nested UserSchema and an optional verify_email_link flag, both
 * filled by Gson. For the Parcel, each nullable field is written as a 0/1 presence marker,
 * followed by its value only when it is present. The Parcel constructor must read in exactly that
 * sequence.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyEmailOTPSuccess(
    @SerializedName("user")
    private var user: UserSchema?,
    @SerializedName("verify_email_link")
    private var verifyEmailLink: Boolean?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the user marker and body are read before the flag
     * marker. A true flag is stored as 1 then 1, false as 1 then 0, and null as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserSchema.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user.run { if (this == null) 0 else 1 })
        // The nested user is written in place after its marker, so UserSchema's reader must
        // consume exactly what its writeToParcel produced.
        user?.writeToParcel(parcel, flags)
        parcel.writeInt(verifyEmailLink.run { if (this == null) 0 else 1 })
        verifyEmailLink?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailOTPSuccess> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailOTPSuccess {
            return VerifyEmailOTPSuccess(parcel)
        }

        override fun newArray(size: Int): Array<VerifyEmailOTPSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
