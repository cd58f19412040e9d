/*
 * Pairs a family name with an optional FontVariants set, which Gson maps from "family" and
 * "variants", and moves both through an Android Parcel. The nested object can be null, so
 * writeToParcel writes an int flag before it. FontCreator reads that flag to decide whether to
 * call FontVariants.CREATOR. Both sides handle the family string last.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//Font model
class Font constructor(

    @SerializedName("variants")
    private var variants: FontVariants?,

    @SerializedName("family")
    private var family: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is Font)
            return false

        if (this.variants != other.variants)
            return false

        if (this.family != other.family)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.variants?.hashCode() ?: 0
        result = 31 * result + (this.family?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Font(" + "variants=" + variants + ", family=" + family + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with variants null the parcel holds 0 and then family. The reader sees 0,
        // yields null and goes straight to readString without touching FontVariants.
        if (variants==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            variants?.writeToParcel(parcel = parcel, flags = flags)
        }
        parcel.writeString(family)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontCreator : Parcelable.Creator<Font> {

        override fun createFromParcel(parcel: Parcel): Font {
            return Font(
                if (parcel.readInt()==0)
                    null
                else
                    FontVariants.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< Font?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = FontCreator()
    }
}
