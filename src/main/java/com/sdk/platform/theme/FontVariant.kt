/*
 * Describes one font variant as a name and a file string, both optional and mapped by Gson from
 * "name" and "file". FontVariants nests this leaf type up to five times. Its parcel form is just
 * the two strings, name then file, and FontVariantCreator reads them back in that same order.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//FontVariant model
class FontVariant constructor(

    @SerializedName("name")
    private var name: String?,

    @SerializedName("file")
    private var file: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FontVariant)
            return false

        if (this.name != other.name)
            return false

        if (this.file != other.file)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Field order matters. Swapping the name and file values gives a different hash, because
        // the name's hash is multiplied by 31 before the file's hash is added.
        var result = this.name?.hashCode() ?: 0
        result = 31 * result + (this.file?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontVariant(" + "name=" + name + ", file=" + file + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontVariantCreator : Parcelable.Creator<FontVariant> {

        override fun createFromParcel(parcel: Parcel): FontVariant {
            return FontVariant(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< FontVariant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontVariant> = FontVariantCreator()
    }
}
