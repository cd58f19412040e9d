/*
 * Holds one font entry as Gson maps it: family, lists of variant and subset names, version,
 * last_modified, a nested FontsSchemaItemsFiles, category and kind. writeToParcel emits the eight
 * fields in declaration order, and FontsSchemaItemsCreator reads them back in the same order. Any
 * added or reordered field must therefore change both methods together. Only the nested files
 * object needs an explicit 0/1 flag, because strings and string lists encode null themselves.
 * Equality and hashing cover all eight fields, and the lists are compared element by element.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//FontsSchemaItems model
class FontsSchemaItems constructor(

    @SerializedName("family")
    private var family: String?,

    @SerializedName("variants")
    private var variants: ArrayList<String?>?,

    @SerializedName("subsets")
    private var subsets: ArrayList<String?>?,

    @SerializedName("version")
    private var version: String?,

    @SerializedName("last_modified")
    private var lastModified: String?,

    @SerializedName("files")
    private var files: FontsSchemaItemsFiles?,

    @SerializedName("category")
    private var category: String?,

    @SerializedName("kind")
    private var kind: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FontsSchemaItems)
            return false

        if (this.family != other.family)
            return false

        // ArrayList equality depends on content and order, so the same variant names listed in a
        // different order make two entries unequal.
        if (this.variants != other.variants)
            return false

        if (this.subsets != other.subsets)
            return false

        if (this.version != other.version)
            return false

        if (this.lastModified != other.lastModified)
            return false

        if (this.files != other.files)
            return false

        if (this.category != other.category)
            return false

        if (this.kind != other.kind)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.family?.hashCode() ?: 0
        result = 31 * result + (this.variants?.hashCode() ?: 0)
        result = 31 * result + (this.subsets?.hashCode() ?: 0)
        result = 31 * result + (this.version?.hashCode() ?: 0)
        result = 31 * result + (this.lastModified?.hashCode() ?: 0)
        result = 31 * result + (this.files?.hashCode() ?: 0)
        result = 31 * result + (this.category?.hashCode() ?: 0)
        result = 31 * result + (this.kind?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontsSchemaItems(" + "family=" + family + ", variants=" + variants + ", subsets=" + subsets + ", version=" + version + ", lastModified=" + lastModified + ", files=" + files + ", category=" + category + ", kind=" + kind + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(family)
        // writeStringList records a count before the items and a negative count for a null list.
        // This lets createStringArrayList return null rather than an empty list, and null elements
        // inside the list come back as null.
        parcel.writeStringList(variants)
        parcel.writeStringList(subsets)
        parcel.writeString(version)
        parcel.writeString(lastModified)
        // A nested object has no built-in null marker. The flag tells the reader whether the three
        // FontsSchemaItemsFiles strings follow before category.
        if (files==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            files?.writeToParcel(parcel = parcel, flags = flags)
        }
        parcel.writeString(category)
        parcel.writeString(kind)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontsSchemaItemsCreator : Parcelable.Creator<FontsSchemaItems> {

        override fun createFromParcel(parcel: Parcel): FontsSchemaItems {
            // Arguments are read in writeToParcel's order. The two createStringArrayList calls
            // must stay between family and version to line up with the two writeStringList calls.
            return FontsSchemaItems(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0)
                    null
                else
                    FontsSchemaItemsFiles.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< FontsSchemaItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontsSchemaItems> = FontsSchemaItemsCreator()
    }
}
