/*
 * Holds the result of an authentication step: an optional register token, an optional user-exists
 * flag and an optional user record. All three are written to and read from a Parcel in that order.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

import com.sdk.application.user.UserSchema

data class AuthSuccessUiModel  ( private val registerToken :String?,
private val userExists : Boolean?,
private val user : UserSchema?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AuthSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): AuthSuccessUiModel {
            // The nullable Boolean takes one int for presence and, if present, a second int for
            // its value; a null leaves only a 0, so the nested read must be skipped.
            return AuthSuccessUiModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readParcelable<UserSchema>(AuthSuccessUiModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<AuthSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.run {
           writeString(registerToken)
           // Encodes null as [0], false as [1, 0] and true as [1, 1].
           when(userExists){
               null -> writeInt(0)
               else -> {
                   writeInt(1)
                   writeInt(if(userExists!!)1 else 0)
               }
           }
           // writeParcelable stores the user together with its type, so readParcelable needs a
           // class loader that can find UserSchema.
           writeParcelable(user,flags)
       }
    }
}
