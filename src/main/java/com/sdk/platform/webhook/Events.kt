/*
 * Holds a slug and topic pair mapped to JSON keys, and parcels them as two strings that are
 * written and read in the same order. Either may be null, since Parcel strings carry their own
 * null marker.
 */
package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Events(
        @SerializedName("slug")
        val slug: String?,
        @SerializedName("topic")
        val topic: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slug)
        parcel.writeString(topic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Events> {
        override fun createFromParcel(parcel: Parcel): Events {
            return Events(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Events?> {
            return arrayOfNulls(size)
        }
    }
}
