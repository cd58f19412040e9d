/*
 * Holds three optional file strings for a font, keyed "regular", "italic" and "bold" in JSON, and
 * is nested inside FontsSchemaItems. Its parcel form is the three strings written back to back
 * with no flags, since writeString already encodes null. FontsSchemaItemsFilesCreator reads them
 * in the same order.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//FontsSchemaItemsFiles model
class FontsSchemaItemsFiles constructor(

    @SerializedName("regular")
    private var regular: String?,

    @SerializedName("italic")
    private var italic: String?,

    @SerializedName("bold")
    private var bold: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FontsSchemaItemsFiles)
            return false

        if (this.regular != other.regular)
            return false

        if (this.italic != other.italic)
            return false

        if (this.bold != other.bold)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with only bold set to a string hashing to b, the result is 31*(31*0+0)+b = b.
        // That equals the hash of any other instance whose first two fields are null and whose
        // bold hashes to b.
        var result = this.regular?.hashCode() ?: 0
        result = 31 * result + (this.italic?.hashCode() ?: 0)
        result = 31 * result + (this.bold?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontsSchemaItemsFiles(" + "regular=" + regular + ", italic=" + italic + ", bold=" + bold + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order regular, italic, bold must match the three readString calls. Swapping two
        // lines here would swap the values on restore without any error.
        parcel.writeString(regular)
        parcel.writeString(italic)
        parcel.writeString(bold)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontsSchemaItemsFilesCreator : Parcelable.Creator<FontsSchemaItemsFiles> {

        override fun createFromParcel(parcel: Parcel): FontsSchemaItemsFiles {
            return FontsSchemaItemsFiles(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< FontsSchemaItemsFiles?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontsSchemaItemsFiles> = FontsSchemaItemsFilesCreator()
    }
}
