/*
 * Holds three optional header strings from the Gson keys "header_background", "header_nav" and
 * "header_icon", and parcels them as three strings in that fixed order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeaderSetting(
    @SerializedName("header_background")
    private val headerBackground: String?,

    @SerializedName("header_nav")
    private val headerNav: String?,

    @SerializedName("header_icon")
    private val headerIcon: String?
) : Parcelable {
    /**
     * Parcel.readString and writeString carry null directly, so no presence flag is needed, but
     * the three reads must keep the order used in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerBackground)
        parcel.writeString(headerNav)
        parcel.writeString(headerIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderSetting> {
        override fun createFromParcel(parcel: Parcel): HeaderSetting {
            return HeaderSetting(parcel)
        }

        override fun newArray(size: Int): Array<HeaderSetting?> {
            return arrayOfNulls(size)
        }
    }
}
