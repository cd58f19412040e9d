/*
 * Keeps two optional strings that Gson reads from "dialog_backgroung" and "overlay", and parcels
 * them as nullable strings in that order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OverlayPopupSetting(
    @SerializedName("dialog_backgroung")
    private val dialogBackgroung: String?,

    @SerializedName("overlay")
    private val overlay: String?
) : Parcelable {
    /**
     * Reads dialogBackgroung first and then overlay, the same order writeToParcel uses; either can
     * come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dialogBackgroung)
        parcel.writeString(overlay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverlayPopupSetting> {
        override fun createFromParcel(parcel: Parcel): OverlayPopupSetting {
            return OverlayPopupSetting(parcel)
        }

        override fun newArray(size: Int): Array<OverlayPopupSetting?> {
            return arrayOfNulls(size)
        }
    }
}
