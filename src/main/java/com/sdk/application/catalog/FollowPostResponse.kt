/*
 * Holds the optional message and id strings returned under the JSON keys "message" and "id", and
 * parcels them as two plain strings.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FollowPostResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("id")
    val id: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel constructor reads the strings back by position, so message must stay before
        // id; changing the order on only one side would swap the two fields.
        parcel.writeString(message)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<FollowPostResponse> {
        override fun newArray(size: Int): Array<FollowPostResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): FollowPostResponse {
            return FollowPostResponse(parcel)
        }
    }
}
