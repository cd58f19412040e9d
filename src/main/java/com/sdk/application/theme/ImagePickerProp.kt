/*
 * Pairs an optional "type" string with an optional "value" string from JSON, and parcels both as
 * plain nullable strings, type first.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ImagePickerProp(
    @SerializedName("type")
    private val type: String?,

    @SerializedName("value")
    private val value: String?
) : Parcelable {
    /**
     * Reads type and then value, matching writeToParcel; a null written for either comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImagePickerProp> {
        override fun createFromParcel(parcel: Parcel): ImagePickerProp {
            return ImagePickerProp(parcel)
        }

        override fun newArray(size: Int): Array<ImagePickerProp?> {
            return arrayOfNulls(size)
        }
    }
}
