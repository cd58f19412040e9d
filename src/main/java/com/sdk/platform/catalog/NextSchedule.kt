/*
 * Holds a schedule's end and start strings, mapped to JSON by Gson's SerializedName keys, and
 * moves them across an Android Parcel by writing both strings and reading them back in the same
 * order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NextSchedule(
    @SerializedName("end")
    var end: String?,
    @SerializedName("start")
    var start: String?
) : Parcelable {
    /**
     * Reads end before start, matching writeToParcel; if one side changes order and the other
     * doesn't, the two values swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(end)
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextSchedule> {
        override fun createFromParcel(parcel: Parcel): NextSchedule {
            return NextSchedule(parcel)
        }

        override fun newArray(size: Int): Array<NextSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
