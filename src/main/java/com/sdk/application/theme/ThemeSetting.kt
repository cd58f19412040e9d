/*
 * Holds a theme's page background and accent strings, mapped by Gson from page_background and
 * theme_accent, and passes them through Android Parcels.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ThemeSetting(
    @SerializedName("page_background")
    private val pageBackground: String?,
    @SerializedName("theme_accent")
    private val themeAccent: String?
): Parcelable {
    /**
     * The two strings are read in the order writeToParcel writes them, so reordering one side
     * swaps the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageBackground)
        parcel.writeString(themeAccent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ThemeSettingCreator : Parcelable.Creator<ThemeSetting> {
        override fun createFromParcel(parcel: Parcel): ThemeSetting {
            return ThemeSetting(parcel)
        }

        override fun newArray(size: Int): Array<ThemeSetting?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Android's unparceling finds this creator through the static CREATOR field that the named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<ThemeSetting> by ThemeSettingCreator()
}
