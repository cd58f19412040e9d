/*
 * Two-field form of the same layout, with optional user and total counts and no app count, written
 * to a Parcel as a flag then the value for each field.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsesRemaining1(
    @SerializedName("user") val user: Int?, @SerializedName("total") val total: Int?
) : Parcelable {
    /**
     * Reads user's flag and value before total's, matching writeToParcel; a parcel of 0,1,3 yields
     * user null and total 3.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
    }

    /**
     * Zero declares that the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsesRemaining1> {
        override fun createFromParcel(parcel: Parcel): UsesRemaining1 {
            return UsesRemaining1(parcel)
        }

        override fun newArray(size: Int): Array<UsesRemaining1?> {
            return arrayOfNulls(size)
        }
    }
}
