/*
 * Describes a banner image by aspect ratio, type and URL, mapped from JSON and passed through a
 * Parcel as three nullable strings in that order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BannerImage(
    @SerializedName("aspect_ratio")
    private var aspectRatio: String?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("url")
    private var url: String?,
    ) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel.writeString stores null itself, so no presence flag is used; CREATOR's three
        // readString calls must match this order.
        out.writeString(this.aspectRatio)
        out.writeString(this.type)
        out.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerImage> =
            object : Parcelable.Creator<BannerImage> {
                override fun createFromParcel(parcel: Parcel): BannerImage {
                    return BannerImage(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<BannerImage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
