/*
 * Holds header title settings, which Gson reads from JSON and Android passes between components as
 * a Parcelable. Each nullable Boolean is written as an int presence flag, followed by 1 or 0 when
 * present, and the two Strings come after. The Parcel constructor reads the values back in that
 * same order.
 */
package com.galsavik.valnodor.login.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep

data class HeaderTitleConfiguration(
    @SerializedName("hideTitleOnLoggedIn")
    val hideTitleOnLoggedIn: Boolean? =false,
    @SerializedName("isTitleAllignedTop")
    val isTitleAllignedTop: Boolean? = false,
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("titleColor")
    val titleColor: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // each Boolean is a presence flag followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * With hideTitleOnLoggedIn null and isTitleAllignedTop true, this writes 0, 1, 1. The
     * constructor then reads one int for the first field and two for the second, so the flag
     * decides how many ints each field uses.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hideTitleOnLoggedIn == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideTitleOnLoggedIn) 1 else 0)
        }
        if (isTitleAllignedTop == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTitleAllignedTop) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderTitleConfiguration> {
        override fun createFromParcel(parcel: Parcel): HeaderTitleConfiguration {
            return HeaderTitleConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<HeaderTitleConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
