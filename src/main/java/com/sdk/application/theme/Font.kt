/*
 * Pairs an optional FontVariants with a family string. A Parcel gets a presence flag, then the
 * variants' fields when present, then the family, and CREATOR reads them back in that sequence.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Font(
    @SerializedName("variants")
    private val variants: FontVariants?,
    @SerializedName("family")
    private val family: String?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (variants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            variants.writeToParcel(parcel, flags)
        }
        // The family goes after any variant data, so on reading it is taken only once FontVariants
        // has consumed its fields. Reordering either side shifts every later read.
        parcel.writeString(family)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<Font> {
        override fun createFromParcel(parcel: Parcel): Font {
            return Font(
                if (parcel.readInt() == 0) { null } else {
                    FontVariants.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }
}
