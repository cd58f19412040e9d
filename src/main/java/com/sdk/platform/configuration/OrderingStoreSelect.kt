/*
 * Carries the single optional uid of a chosen ordering store. In a Parcel it takes one int (0)
 * when uid is null, or two ints (1, then the uid) when it is set.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingStoreSelect(
    @SerializedName("uid")
    var uid: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val uid = this.uid
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingStoreSelect> {
        override fun createFromParcel(parcel: Parcel): OrderingStoreSelect {
            // The flag is read first, so a stored uid of 0 comes back as 0 rather than null.
            return OrderingStoreSelect(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<OrderingStoreSelect?> {
            return arrayOfNulls(size)
        }
    }
}
