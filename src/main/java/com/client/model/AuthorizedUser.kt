/*
 * Holds an optional server message and makes it Parcelable so it can pass between Android
 * components; the creator reads back the single nullable string that writeToParcel writes.
 */
package com.client.model

import android.os.Parcel
import android.os.Parcelable

data class AuthorizedUser(
        val message: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.message)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizedUser> = AuthorizedUserCreator()
    }
    class AuthorizedUserCreator : Parcelable.Creator<AuthorizedUser> {
        override fun createFromParcel(parcel: Parcel): AuthorizedUser {
            // The read order must match writeToParcel; a null message comes back as null.
            return AuthorizedUser(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AuthorizedUser?> {
            return arrayOfNulls(size)
        }
    }
}
