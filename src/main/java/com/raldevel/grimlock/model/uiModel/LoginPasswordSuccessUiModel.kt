/*
 * Holds the result of a password login, namely the user, a request id and a register token, and
 * moves them through a Parcel in that order.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

import com.sdk.application.user.UserSchema

data class LoginPasswordSuccessUiModel(
  private val user: UserSchema?,
  private var requestId: String?,
  private val registerToken: String?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<LoginPasswordSuccessUiModel> {
    override fun createFromParcel(parcel: Parcel): LoginPasswordSuccessUiModel {
      // The user comes first and is read with this class's class loader so that the UserSchema
      // type stored by writeParcelable can be resolved.
      return LoginPasswordSuccessUiModel(
        parcel.readParcelable<UserSchema>(LoginPasswordSuccessUiModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<LoginPasswordSuccessUiModel?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      // writeParcelable also handles a null user, which readParcelable returns as null.
      writeParcelable(user, flags)
      writeString(requestId)
      writeString(registerToken)
    }
  }
}
