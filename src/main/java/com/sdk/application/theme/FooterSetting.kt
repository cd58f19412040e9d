/*
 * Holds five optional footer strings parsed from snake_case JSON keys. They are written to a
 * Parcel as a flat sequence of strings and rebuilt from it by position.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FooterSetting(
    @SerializedName("footer_background")
    private val footerBackground: String?,
    @SerializedName("footer_bottom_background")
    private val footerBottomBackground: String?,
    @SerializedName("footer_heading_text")
    private val footerHeadingText: String?,
    @SerializedName("footer_body_text")
    private val footerBodyText: String?,
    @SerializedName("footer_icon")
    private val footerIcon: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flags are needed because each field is a nullable String, so the write order
        // is the whole contract. Swapping two lines here without swapping the matching reads would
        // put, say, the heading text into the background field.
        parcel.writeString(footerBackground)
        parcel.writeString(footerBottomBackground)
        parcel.writeString(footerHeadingText)
        parcel.writeString(footerBodyText)
        parcel.writeString(footerIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FooterSetting> {
        override fun createFromParcel(parcel: Parcel): FooterSetting {
            return FooterSetting(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FooterSetting?> {
            return arrayOfNulls(size)
        }
    }
}
