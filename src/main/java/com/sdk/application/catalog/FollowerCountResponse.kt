/*
 * Holds an optional count from the JSON key "count" and parcels it as a presence flag followed by
 * the value.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowerCountResponse(
    @SerializedName("count")
    private val count: Int?
) : Parcelable {

    /**
     * A nullable Int has no direct parcel form, so a leading 0 stands for null and a leading 1
     * means the next int is the count; a count of 7 is stored as 1 then 7.
     */
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowerCountResponse> {
        override fun newArray(size: Int): Array<FollowerCountResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FollowerCountResponse {
            return FollowerCountResponse(parcel)
        }
    }
}
