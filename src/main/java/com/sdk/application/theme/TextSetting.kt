/*
 * Holds four nullable text-style strings that Gson fills from JSON keys such as text_heading, and
 * carries them through Android Parcels. writeToParcel writes the four strings in declaration
 * order, and the Parcel constructor, reached through the CREATOR companion, reads them back in
 * that same order.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TextSetting(
    @SerializedName("text_heading")
    private val textHeading: String?,
    @SerializedName("text_body")
    private val textBody: String?,
    @SerializedName("text_label")
    private val textLabel: String?,
    @SerializedName("text_secondary")
    private val textSecondary: String?
): Parcelable {
    /**
     * The reads follow the order writeToParcel writes, so reordering either side would swap the
     * fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textHeading)
        parcel.writeString(textBody)
        parcel.writeString(textLabel)
        parcel.writeString(textSecondary)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TextSettingCreator : Parcelable.Creator<TextSetting> {
        override fun createFromParcel(parcel: Parcel): TextSetting {
            return TextSetting(parcel)
        }

        override fun newArray(size: Int): Array<TextSetting?> {
            return arrayOfNulls(size)
        }
    }
    companion object CREATOR : Parcelable.Creator<TextSetting> by TextSettingCreator()
}
