/*
 * Holds five optional FontVariant slots under the keys light, regular, medium, semi_bold and bold.
 * Each slot is parcelled as an int flag, followed by that variant's two strings only when the flag
 * is 1. createFromParcel reads the slots back in the same fixed order and matches them to the
 * constructor parameters by position.
 */
package com.sdk.application.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FontVariants(
    @SerializedName("light")
    private val light: FontVariant?,
    @SerializedName("regular")
    private val regular: FontVariant?,
    @SerializedName("medium")
    private val medium: FontVariant?,
    @SerializedName("semi_bold")
    private val semiBold: FontVariant?,
    @SerializedName("bold")
    private val bold: FontVariant?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with only regular set, the parcel holds 0, then 1 plus regular's name and file,
        // then 0, 0, 0. That is five flags and one nested pair.
        if (light == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            light.writeToParcel(parcel, flags)
        }
        if (regular == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regular.writeToParcel(parcel, flags)
        }
        if (medium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            medium.writeToParcel(parcel, flags)
        }
        if (semiBold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            semiBold.writeToParcel(parcel, flags)
        }
        if (bold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bold.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<FontVariants> {
        override fun createFromParcel(parcel: Parcel): FontVariants {
            // Arguments are evaluated left to right, so the first flag read belongs to light and
            // the last to bold. The nested read sits inside the branch so the cursor moves past
            // that variant's strings before the next flag is read.
            return FontVariants(
                if (parcel.readInt() == 0) { null } else {
                    FontVariant.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    FontVariant.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    FontVariant.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    FontVariant.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {  null } else {
                    FontVariant.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<FontVariants?> {
            return arrayOfNulls(size)
        }
    }
}
