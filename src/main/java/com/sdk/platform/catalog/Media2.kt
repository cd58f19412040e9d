/*
 * Holds aspect ratio, type and url strings and passes them through an Android Parcel as three
 * nullable strings, written and read in the same fixed order without presence flags. Swapping two
 * lines on only one side would silently swap those field values.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Media2(
    @SerializedName("aspect_ratio") private val aspectRatio: String?,
    @SerializedName("type") private val type: String?,
    @SerializedName("url") private val url: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectRatio)
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media2> = Media2Creator()
    }
}
