/*
 * Request body wrapping one marketplace theme id, serialized by Gson under its JSON key and
 * carried across Parcels as a single string, which may be null because Parcel string encoding
 * records null itself.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeReq(
    @SerializedName("marketplace_theme_id")
    private var marketplaceThemeId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketplaceThemeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeReq> {
        override fun createFromParcel(parcel: Parcel): ThemeReq {
            return ThemeReq(parcel.readString())
        }

        override fun newArray(size: Int): Array<ThemeReq?> {
            return arrayOfNulls(size)
        }
    }
}
