/*
 * Holds a title and a link, mapped by Gson from JSON and flattened into a Parcel as two strings.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("title") val title: String?,
    @SerializedName("link") val link: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            // Arguments are read in the order they were written, title first; swapping them would
            // mix up the two fields.
            return Links(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
