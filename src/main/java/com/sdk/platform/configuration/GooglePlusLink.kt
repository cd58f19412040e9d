/*
 * Holds a title, icon and link string that Gson fills from the JSON keys of the same names, and
 * lets Android pass it between components as a Parcel. The parcel constructor reads the three
 * strings in the same order writeToParcel writes them.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GooglePlusLink(
    @SerializedName("title") private val title: String?,
    @SerializedName("icon") private val icon: String?,
    @SerializedName("link") private val link: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Strings go in declaration order, and Parcel writes a null string so that it reads back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePlusLink?> {
        override fun createFromParcel(parcel: Parcel): GooglePlusLink {
            return GooglePlusLink(parcel)
        }

        override fun newArray(size: Int): Array<GooglePlusLink?> {
            return arrayOfNulls(size)
        }
    }
}
