/*
 * Groups a title with a list of ApplicationItemSeoMetaTagItem entries, Gson-named and Parcelable.
 * The title is written first as a plain string, then the list with a presence flag and its size.
 * Each item parcels its own fields, and CREATOR reads them back through the item's CREATOR in the
 * same order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Metatags(

    @SerializedName("title")
    private val title: String ? ,

    @SerializedName("items")
    private val items: ArrayList<ApplicationItemSeoMetaTagItem> ? ,

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Metatags) return false
        if (this.title != other.title) return  false
        if (this.items !=  other.items) return  false
        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 *  result+ (items?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "Metatags(title=$title, items=$items)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.apply {
            // 0 marks a null list; 1 is followed by the count and the items, so an empty list
            // writes 1 then 0 and comes back as an empty list, not as null.
            if (items == null) writeInt(0)
                else{
                this.writeInt(1)
                this.writeInt(items.size)
                this.apply {
                    for (item in items) {
                        item.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Metatags> = 
        object : Parcelable.Creator<Metatags> {
            override fun createFromParcel(source: Parcel): Metatags {
        val title = source.readString()
        val items = if(source.readInt() == 0) null else  (0 until source.readInt()).map {
            ApplicationItemSeoMetaTagItem.CREATOR.createFromParcel(source)
        } as ArrayList<ApplicationItemSeoMetaTagItem>
        return Metatags(title,items)
            }

            override fun newArray(size: Int): Array<Metatags?> {
                return arrayOfNulls(size)
            }
        }
    }
}
