/*
 * Wraps an optional FollowIdsData under the JSON key "data" and parcels it as a 0/1 presence flag,
 * followed when present by the nested object's own fields written inline.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowIdsResponse(
    @SerializedName("data")
    val data: FollowIdsData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // After a 1 flag the nested fields follow directly in the same parcel, so
            // FollowIdsData.createFromParcel reads them from the current position.
            if (readInt() == 0) null
            else FollowIdsData.createFromParcel(this)
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.also {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FollowIdsResponse> {
        override fun createFromParcel(parcel: Parcel) = FollowIdsResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FollowIdsResponse>(size)
    }
}
