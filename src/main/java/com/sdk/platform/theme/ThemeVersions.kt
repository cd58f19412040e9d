/*
 * Pairs the parent theme and applied theme identifiers from JSON via Gson, and parcels them as two
 * plain strings.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeVersions(
    @SerializedName("parent_theme")
    private var parentTheme: String?,
    @SerializedName("applied_theme")
    private var appliedTheme: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentTheme)
        parcel.writeString(appliedTheme)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeVersions> {
        override fun createFromParcel(parcel: Parcel): ThemeVersions {
            // Kotlin evaluates arguments left to right, so the first readString fills parentTheme
            // and the second fills appliedTheme, matching the write order.
            return ThemeVersions(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ThemeVersions?> {
            return arrayOfNulls(size)
        }
    }
}
