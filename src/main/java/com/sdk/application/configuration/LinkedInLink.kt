/*
 * Holds a titled link with an icon, mapped by Gson from JSON and flattened into a Parcel as three
 * strings.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinkedInLink(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("link") val link: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LinkedInLink> {
        override fun createFromParcel(parcel: Parcel): LinkedInLink {
            // The reads follow the write order of title, icon, link; readString gives back null
            // wherever null was written, so no presence flags are needed.
            return LinkedInLink(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LinkedInLink?> {
            return arrayOfNulls(size)
        }
    }
}
