/*
 * Holds optional desktop and mobile strings from JSON, and parcels them in that order as nullable
 * strings.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("desktop")
    private val desktop: String?,

    @SerializedName("mobile")
    private val mobile: String?
) : Parcelable {
    /**
     * The read order, desktop then mobile, must match writeToParcel: both fields are strings, so a
     * swap would pass the type checks unnoticed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desktop)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Images> {
        override fun createFromParcel(parcel: Parcel): Images {
            return Images(parcel)
        }

        override fun newArray(size: Int): Array<Images?> {
            return arrayOfNulls(size)
        }
    }
}
