/*
 * Carries whether a logout succeeded, as a nullable Boolean, so that it can be passed through a
 * Parcel.
 */
package com.raldevel.grimlock.model.uiModel

import android.os.Parcel
import android.os.Parcelable

data class LogoutSuccessUiModel (
    val logout : Boolean?
): Parcelable {

    companion object CREATOR : Parcelable.Creator<LogoutSuccessUiModel> {
        override fun createFromParcel(parcel: Parcel): LogoutSuccessUiModel {
            // Reads a presence int first; only when it is non-zero is a second int read and turned
            // into true or false.
            return LogoutSuccessUiModel(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LogoutSuccessUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
       parcel.run {
           // Inside the else branch logout is smart-cast to non-null, so null becomes [0], false
           // [1, 0] and true [1, 1].
           when(logout){
                null -> writeInt(0)
               else -> {
                   writeInt(1)
                   writeInt(if(logout) 1 else 0)
               }
           }
       }
    }
}
