/*
 * Turns a set of user, token and contact fields into a Parcel and rebuilds them from one, so the
 * object can move between Android components. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. The nullable Boolean and Int fields are each
 * written as a presence int followed by the value. The strings and the user go through the
 * Parcel's own null handling.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.user.UserSchema

data class ProfileEditSuccessUiModel(
    val user: UserSchema?,
    val registerToken: String?,
    val userExists: Boolean?,
    val email: String?,
    val requestId: String?,
    val mobile: String?,
    val resendTimer: Int?,
    val resendToken: String?,
    val resend_email_token: String?
) : Parcelable {
    /**
     * Rebuilds an instance from a Parcel. For example, userExists written as 1 then 0 reads back
     * as false, while a single 0 reads back as null with no second int consumed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ProfileEditSuccessUiModel::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeString(registerToken)
        // The presence flag comes first so that null can be told apart from false when reading.
        if (userExists == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (userExists) 1 else 0)
        }
        parcel.writeString(email)
        parcel.writeString(requestId)
        parcel.writeString(mobile)
        if (resendTimer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resendTimer)
        }
        parcel.writeString(resendToken)
        parcel.writeString(resend_email_token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileEditSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): ProfileEditSuccessUiModel {
            return ProfileEditSuccessUiModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfileEditSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
