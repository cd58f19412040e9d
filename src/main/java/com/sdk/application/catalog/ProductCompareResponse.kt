/*
 * Holds a comparison result, made of a title, a subtitle, a list of ProductDetail items and a list
 * of AttributeMetadata, mapped from JSON by Gson, and serializes it into an Android Parcel.
 * Strings are written directly, while each list is a presence flag, a count and then the elements
 * written by their own writeToParcel. createFromParcel reads the same sequence, title, items,
 * attributes metadata, subtitle, so both methods must change together.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCompareResponse(
        @field:SerializedName("title")
        var title: String?,

        @field:SerializedName("items")
        var items: ArrayList<ProductDetail>?,

        @field:SerializedName("attributes_metadata")
        var attributesMetadata: ArrayList<AttributeMetadata>?,

        @field:SerializedName("subtitle")
        var subtitle: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Lists: presence flag, then the size and each element
        val items = items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Two items write 1, 2, then both detail records; an empty list writes 1, 0 and is
            // read back as an empty list rather than null.
            out.writeInt(items.size)
            for (detail in items) {
                detail.writeToParcel(out, flags)
            }
        }
        val attributesMetadata = attributesMetadata
        if (attributesMetadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(attributesMetadata.size)
            for (metadata in attributesMetadata) {
                metadata.writeToParcel(out, flags)
            }
        }
        out.writeString(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCompareResponse> = object : Parcelable.Creator<ProductCompareResponse> {
            override fun createFromParcel(parcel: Parcel): ProductCompareResponse {
                // Values are read one at a time into locals in stream order before the constructor
                // is called.
                val title = parcel.readString()
                val items: ArrayList<ProductDetail>?
                if (parcel.readInt() == 0) {
                    items = null
                } else {
                    val size = parcel.readInt()
                    items = ArrayList(size)
                    repeat(size) {
                        items.add(ProductDetail.CREATOR.createFromParcel(parcel))
                    }
                }
                // Starting from null lets a 0 flag leave the field null without an else branch;
                // the list is built in a separate local and assigned only after all its elements
                // are read.
                var attributesMetadata: ArrayList<AttributeMetadata>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<AttributeMetadata>(size)
                    repeat(size) {
                        list.add(AttributeMetadata.CREATOR.createFromParcel(parcel))
                    }
                    attributesMetadata = list
                }
                val subtitle = parcel.readString()
                return ProductCompareResponse(title, items, attributesMetadata, subtitle)
            }

            override fun newArray(size: Int): Array<ProductCompareResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
