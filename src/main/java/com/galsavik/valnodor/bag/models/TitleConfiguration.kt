/*
 * Holds a title string, a colour string and two boolean flags read from JSON, and parcels them as
 * two ints followed by two strings.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TitleConfiguration(
    @SerializedName("hideTitleOnLoggedIn")
    private val hideTitleOnLoggedIn: Boolean,
    @SerializedName("isTitleAllignedTop")
    private val isTitleAllignedTop: Boolean,
    @SerializedName("title")
    private val title: String,
    @SerializedName("titleColor")
    private val titleColor: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (hideTitleOnLoggedIn) 1 else 0)
        parcel.writeInt(if (isTitleAllignedTop) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(titleColor)
    }

    companion object CREATOR : Parcelable.Creator<TitleConfiguration> {
        override fun createFromParcel(parcel: Parcel): TitleConfiguration {
            // Reads in write order, with both flags first and then title and titleColor; !! throws
            // on a null string.
            return TitleConfiguration(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TitleConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
