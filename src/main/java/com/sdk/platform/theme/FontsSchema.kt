/*
 * Wraps one optional FontsSchemaItems entry together with a kind string, which Gson maps from
 * "items" and "kind", and supports writing both to an Android Parcel and rebuilding them. A 0/1
 * presence flag comes before the nested entry, so FontsSchemaCreator knows whether to call
 * FontsSchemaItems.CREATOR. The kind string comes last on both sides.
 */
package com.sdk.platform.theme

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//FontsSchema model
class FontsSchema constructor(

    @SerializedName("items")
    private var items: FontsSchemaItems?,

    @SerializedName("kind")
    private var kind: String?

): Parcelable  {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is FontsSchema)
            return false

        if (this.items != other.items)
            return false

        if (this.kind != other.kind)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.items?.hashCode() ?: 0
        result = 31 * result + (this.kind?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FontsSchema(" + "items=" + items + ", kind=" + kind + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: with items present the parcel gets 1, then all of the FontsSchemaItems fields,
        // then kind. The reader must consume the whole nested block before it reaches kind.
        if (items==null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            items?.writeToParcel(parcel = parcel, flags = flags)
        }
        parcel.writeString(kind)
    }

    override fun describeContents(): Int {
        return 0
    }

    class FontsSchemaCreator : Parcelable.Creator<FontsSchema> {

        override fun createFromParcel(parcel: Parcel): FontsSchema {
            return FontsSchema(
                if (parcel.readInt()==0)
                    null
                else
                    FontsSchemaItems.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array< FontsSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontsSchema> = FontsSchemaCreator()
    }
}
