/*
 * Holds whether a promise is shown and an optional TimeStampData, mapped by Gson from show_promise
 * and timestamp and carried through Android Parcels. Each field is written as a 0/1 presence flag
 * followed by its value.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Promise(
    @SerializedName("show_promise")
    private val showPromise: Boolean?,
    @SerializedName("timestamp")
    val timestamp: TimeStampData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (showPromise == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, 1 for true and 0 for false, so true becomes 1, 1
            // and null becomes a single 0.
            parcel.writeInt(if (showPromise) 1 else 0)
        }
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, and TimeStampData.CREATOR reads them
            // back at the matching point.
            timestamp.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promise> {
        override fun createFromParcel(parcel: Parcel): Promise {
            return Promise(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) TimeStampData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<Promise?> {
            return arrayOfNulls(size)
        }
    }
}
