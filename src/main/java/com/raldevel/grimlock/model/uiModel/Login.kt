/*
 * Records which sign-in methods are available, password and OTP, each as a nullable Boolean
 * carried through a Parcel.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class Login(
    private val password : Boolean?,
    private val otp : Boolean?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            // Each flag is read as a presence int and then, only when that int is non-zero, as a
            // value int; password is read before otp to match the write order.
            return Login(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Null is written as [0], false as [1, 0] and true as [1, 1]; otp below uses the same
            // layout.
            when(password){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if(password!!)1 else 0)
                }
            }
            when(otp){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(if(otp!!) 1 else 0)
                }
            }
        }
    }
}
