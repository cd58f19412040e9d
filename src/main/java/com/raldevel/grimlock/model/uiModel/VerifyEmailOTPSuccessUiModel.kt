/*
 * Parcelable holder for one optional user. writeToParcel stores that user, and CREATOR reads it
 * back in the same position, so the two must change together.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

import com.sdk.application.user.UserSchema

data class VerifyEmailOTPSuccessUiModel(
    private val user: UserSchema?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailOTPSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailOTPSuccessUiModel {
            // This class's loader lets readParcelable create the UserSchema. A null written by
            // writeToParcel comes back as null.
            return VerifyEmailOTPSuccessUiModel(
                parcel.readParcelable(VerifyEmailOTPSuccessUiModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<VerifyEmailOTPSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
