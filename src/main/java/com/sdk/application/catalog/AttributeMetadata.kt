/*
 * Pairs a title with an optional list of AttributeDetail entries. In Parcel form it is the title
 * string, then a 0/1 flag for the list, then the list size, then each element as written by
 * AttributeDetail itself. The constructor reads these back in the same order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributeMetadata(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("details")
        val details: ArrayList<AttributeDetail>? = null
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readInt().let {
                        if (it == 0) null
                        else ArrayList<AttributeDetail>().apply {
                                repeat(parcel.readInt()) {
                                        add(AttributeDetail.CREATOR.createFromParcel(parcel))
                                }
                        }
                }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.writeString(title)

                // Example: two details are written as 1, 2, then each entry's four strings, eight
                // strings in all.
                details.also {
                        if (it == null)
                        parcel.writeInt(0)
                        else {
                                parcel.writeInt(1)
                                parcel.writeInt(it.size)
                                it.forEach(){
                                it.writeToParcel(parcel, flags)
                                }
                        }
                }

        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AttributeMetadata> = object : Parcelable.Creator<AttributeMetadata> {
                        override fun createFromParcel(parcel: Parcel): AttributeMetadata =
                                AttributeMetadata(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<AttributeMetadata>(size)
                }
        }
}
