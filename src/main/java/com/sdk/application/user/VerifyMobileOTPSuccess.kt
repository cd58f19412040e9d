/*
 * Holds a response with an optional nested UserSchema and an optional verify_mobile_link flag,
 * both filled by Gson. For the Parcel, each nullable field is preceded by a 0/1 presence int, and
 * its value follows only when present. Reads must happen in that same order.
 */
package com.sdk.application.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyMobileOTPSuccess(
    @SerializedName("user")
    private var user: UserSchema?,
    @SerializedName("verify_mobile_link")
    private var verifyMobileLink: Boolean?
) : Parcelable {
    /**
     * Left-to-right evaluation reads the user marker and body before the flag marker. A null user
     * leaves only a 0, so the next int read is already the flag's marker.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UserSchema.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user.run { if (this == null) 0 else 1 })
        user?.writeToParcel(parcel, flags)
        // A present false flag is written as 1 then 0. This keeps it distinct from a null flag,
        // which is written as a single 0.
        parcel.writeInt(verifyMobileLink.run { if (this == null) 0 else 1 })
        verifyMobileLink?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyMobileOTPSuccess> {
        override fun createFromParcel(parcel: Parcel): VerifyMobileOTPSuccess {
            return VerifyMobileOTPSuccess(parcel)
        }

        override fun newArray(size: Int): Array<VerifyMobileOTPSuccess?> {
            return arrayOfNulls(size)
        }
    }
}
