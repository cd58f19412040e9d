/*
 * Holds a channel id and a channel type, which Gson fills from the JSON keys channel_id and
 * channel_type, and carries them across Android Parcels. writeToParcel writes the two strings in a
 * fixed order and ParcelCreator reads them back in that same order, so any new field must be
 * written and read at matching positions.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ListViewChannels(

    @SerializedName("channel_id")
    private var channelId: String?,

    @SerializedName("channel_type")
    private var channelType: String?,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListViewChannels) return false

        when {
            channelId != other.channelId -> return false
            channelType != other.channelType -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so two instances with both fields null hash to 0. This agrees
        // with equals, which treats null as equal to null.
        var result = channelId?.hashCode() ?: 0
        result = 31 * result + (channelType?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ListViewChannels(channelId=$channelId, channelType=$channelType)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(channelId)
            writeString(channelType)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListViewChannels> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ListViewChannels> {
        override fun createFromParcel(parcel: Parcel): ListViewChannels {
            return ListViewChannels(
                channelId = parcel.readString(),
                channelType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ListViewChannels?> {
            return arrayOfNulls(size)
        }
    }
}
