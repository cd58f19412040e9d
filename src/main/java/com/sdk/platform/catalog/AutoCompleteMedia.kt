/*
 * Describes a piece of autocomplete media by aspect ratio, type and URL, mapped from JSON and
 * passed through a Parcel as three strings.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutoCompleteMedia(
    @SerializedName("aspect_ratio")
    private var aspectRatio: String?,

    @SerializedName("type")
    private var type: String?,

    @SerializedName("url")
    private var url: String?,
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No presence flag is needed because Parcel.writeString accepts null and readString
        // returns it; CREATOR must read the three strings in this same order.
        out.writeString(this.aspectRatio)
        out.writeString(this.type)
        out.writeString(this.url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoCompleteMedia> =
            object : Parcelable.Creator<AutoCompleteMedia> {
                override fun createFromParcel(parcel: Parcel): AutoCompleteMedia {
                    return AutoCompleteMedia(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                // Gives an all-null array of the requested size for the Parcelable framework to
                // fill.
                override fun newArray(size: Int): Array<AutoCompleteMedia?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
