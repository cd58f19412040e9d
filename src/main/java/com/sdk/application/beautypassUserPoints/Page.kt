/*
 * Page holds the paging state that comes with a list of points entries and parcels it in
 * declaration order. current is typed Any, so it goes through writeValue, which stores a type tag
 * with the value, while the other fields use fixed int or string writes. PageCreator must read
 * them back in the same sequence.
 */
package com.sdk.application.beautypassUserPoints

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Page(
        @SerializedName("current")
        val current: Any,
        @SerializedName("has_next")
        val has_next: Boolean,
        @SerializedName("has_previous")
        val has_previous: Boolean,
        @SerializedName("item_total")
        val item_total: Int,
        @SerializedName("next_id")
        val next_id: String,
        @SerializedName("size")
        val size: Int,
        @SerializedName("type")
        val type: String
): Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                // readValue later uses the class loader to rebuild the tagged value. A null
                // current is written without error but fails at the !! on read.
                out.writeValue(current)
                out.writeInt(if (has_next) 1 else 0)
                out.writeInt(if (has_previous) 1 else 0)
                out.writeInt(item_total)
                out.writeString(next_id)
                out.writeInt(size)
                out.writeString(type)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Page> = PageCreator()
        }

        class PageCreator : Parcelable.Creator<Page> {
                override fun createFromParcel(parcel: Parcel): Page {
                        // Both flags are rebuilt as nonzero checks, so has_next written as 1 comes
                        // back true and 0 comes back false.
                        return Page(
                                parcel.readValue(Page::class.java.classLoader)!!,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Page?> {
                        return arrayOfNulls(size)
                }
        }
}
