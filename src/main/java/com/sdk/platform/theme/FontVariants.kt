/*
 * Groups up to five optional FontVariant weights (light, regular, medium, semi_bold and bold) as
 * Gson maps them from JSON, and carries them through an Android Parcel. Each slot is written as an
 * int flag, 0 for absent and 1 for present, followed by the variant's own two strings when
 * present. FontVariantsCreator reads the slots back in the same fixed order and uses each flag to
 * decide whether to call FontVariant.CREATOR. Equality and hashing compare the five slots by
 * position, using FontVariant's content-based equals.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//FontVariants model
class FontVariants constructor(

    @SerializedName("light")
    private var light: FontVariant?,

    @SerializedName("regular")
    private var regular: FontVariant?,

    @SerializedName("medium")
    private var medium: FontVariant?,

    @SerializedName("semi_bold")
    private var semiBold: FontVariant?,

    @SerializedName("bold")
    private var bold: FontVariant?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FontVariants)
            return false

        if (this.light != other.light)
            return false

        if (this.regular != other.regular)
            return false

        if (this.medium != other.medium)
            return false

        if (this.semiBold != other.semiBold)
            return false

        if (this.bold != other.bold)
            return false

        return true
    }

    override fun hashCode(): Int {
        // The hash folds the slots in declaration order and multiplies by 31 at each step. An
        // absent slot adds 0 but still shifts the earlier ones, so a set holding one variant only
        // as light hashes differently from a set holding it only as regular.
        var result = this.light?.hashCode() ?: 0
        result = 31 * result + (this.regular?.hashCode() ?: 0)
        result = 31 * result + (this.medium?.hashCode() ?: 0)
        result = 31 * result + (this.semiBold?.hashCode() ?: 0)
        result = 31 * result + (this.bold?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontVariants(" + "light=" + light + ", regular=" + regular + ", medium=" + medium + ", semiBold=" + semiBold + ", bold=" + bold + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is needed because FontVariant writes two strings with no marker of its own.
        // Without it the reader could not tell a missing slot from a present one.
        if (light==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            light?.writeToParcel(parcel = parcel, flags = flags)
        }
        if (regular==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            regular?.writeToParcel(parcel = parcel, flags = flags)
        }
        if (medium==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            medium?.writeToParcel(parcel = parcel, flags = flags)
        }
        if (semiBold==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            semiBold?.writeToParcel(parcel = parcel, flags = flags)
        }
        if (bold==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            bold?.writeToParcel(parcel = parcel, flags = flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontVariantsCreator : Parcelable.Creator<FontVariants> {

        override fun createFromParcel(parcel: Parcel): FontVariants {
            // Kotlin evaluates these arguments left to right. The five readInt calls therefore
            // consume the flags in the order light, regular, medium, semiBold, bold, which matches
            // writeToParcel.
            return FontVariants(
                if (parcel.readInt()==0)
                    null
                else
                    FontVariant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0)
                    null
                else
                    FontVariant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0)
                    null
                else
                    FontVariant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0)
                    null
                else
                    FontVariant.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0)
                    null
                else
                    FontVariant.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array< FontVariants?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontVariants> = FontVariantsCreator()
    }
}
