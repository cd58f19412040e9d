/*
 * Describes a channel by its logo and name strings, mapped from JSON by Gson and parcelled as two
 * strings.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformChannel(
    @SerializedName("logo")
    val logo: String?,

    @SerializedName("name")
    val name: String?

) : Parcelable {
    class PlatformChannelCreator : Parcelable.Creator<PlatformChannel> {
        override fun createFromParcel(parcel: Parcel): PlatformChannel {
            // Reads logo then name, the order in which writeToParcel writes them; either may be
            // null.
            return PlatformChannel(
                logo = parcel.readString(),
                name = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PlatformChannel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(logo)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = PlatformChannelCreator()
    }
}
