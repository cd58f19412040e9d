/*
 * Carries a channel's type and id, mapped from the JSON keys "type" and "id", and makes them
 * Parcelable. writeToParcel writes the two strings in order and ChannelCreator reads them back in
 * that same order, so the two must stay in step.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName("type") val type: String?,
    @SerializedName("id") val id: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Channel> = ChannelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type)
            dest.writeString(id)
    }

    class ChannelCreator : Parcelable.Creator<Channel> {
        override fun createFromParcel(source: Parcel): Channel {
            // Reads type first, then id, matching the write order; a null string written to the
            // parcel reads back as null.
            return Channel(
                source.readString(), source.readString()
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }
}
