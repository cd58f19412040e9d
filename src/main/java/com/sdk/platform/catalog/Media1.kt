/*
 * Holds landscape, logo and portrait strings and copies them through an Android Parcel. Because
 * writeString and readString carry null themselves, no presence flags are needed, but the write
 * order and the read order must match.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media1(
    @SerializedName("landscape") private val landscape: String?,
    @SerializedName("logo") private val logo: String?,
    @SerializedName("portrait") private val portrait: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(landscape)
        parcel.writeString(logo)
        parcel.writeString(portrait)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media1> = Media1Creator()
    }
}
