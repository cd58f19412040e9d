/*
 * Holds three optional integer counts, mapped by Gson from the JSON keys user, total and app, and
 * copies them across an Android Parcel. Each field goes out as a flag int, 0 for null or 1
 * followed by the value, and the Parcel constructor reads them back in the same order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsesRemaining(
    @SerializedName("user") val user: Int?,
    @SerializedName("total") val total: Int?,
    @SerializedName("app") val app: Int?
) : Parcelable {
    /**
     * Arguments evaluate left to right, so each flag is read before its value; the parcel
     * 1,5,0,1,9 gives user 5, total null, app 9.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
        if (app == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(app)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsesRemaining> {
        override fun createFromParcel(parcel: Parcel): UsesRemaining {
            return UsesRemaining(parcel)
        }

        override fun newArray(size: Int): Array<UsesRemaining?> {
            return arrayOfNulls(size)
        }
    }
}
