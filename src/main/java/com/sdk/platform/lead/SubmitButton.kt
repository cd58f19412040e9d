/*
 * Describes a button by its title text, title color and background color, all nullable strings
 * mapped by Gson from JSON and passed as a Parcelable. The three strings are written in
 * constructor order and read back in that same order, so their sequence in writeToParcel and
 * createFromParcel must stay aligned.
 */
package com.sdk.platform.lead

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SubmitButton(

    @SerializedName("title")
    private var title: String?,

    @SerializedName("title_color")
    private var titleColor: String?,

    @SerializedName("background_color")
    private var backgroundColor: String?

): Parcelable{

    /**
     * All three fields must match for equality, and hashCode combines the same three with null
     * counting as 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubmitButton) return false

        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubmitButton(title=$title, titleColor=$titleColor, backgroundColor=$backgroundColor)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(backgroundColor)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmitButton> {
            override fun createFromParcel(parcel: Parcel): SubmitButton {
                return SubmitButton(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubmitButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
