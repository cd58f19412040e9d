/*
 * Holds the name and file strings for one font weight. They are written to a Parcel as two strings
 * and read back in the same order by CREATOR, and FontVariants nests up to five of these.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FontVariant(
    @SerializedName("name")
    private val name: String?,
    @SerializedName("file")
    private val file: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nulls survive the round trip because writeString and readString both handle null.
        parcel.writeString(name)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<FontVariant> {
        override fun createFromParcel(parcel: Parcel): FontVariant {
            return FontVariant(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<FontVariant?> = arrayOfNulls(size)
    }
}
