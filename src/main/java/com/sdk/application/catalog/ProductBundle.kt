/*
 * Wraps a list of ProductGroupingModel items parsed by Gson and serializes it into an Android
 * Parcel as a presence flag, a count, then each element written by that element's own
 * writeToParcel.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductBundle (

        @field:SerializedName("items")
        var items: ArrayList<ProductGroupingModel>?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Presence flag, then the size and each element
        val items = items
        if (items == null) {
            out.writeInt(0)
        } else {
            // A list of three items writes 1, 3, then three element records; an empty list writes
            // 1, 0, which the reader restores as an empty list, not null.
            out.writeInt(1)
            out.writeInt(items.size)
            for (model in items) {
                model.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBundle> = object : Parcelable.Creator<ProductBundle> {
            override fun createFromParcel(parcel: Parcel): ProductBundle {
                val list: ArrayList<ProductGroupingModel>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    // The list is presized to the count read from the parcel, and repeat consumes
                    // exactly that many element records.
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(ProductGroupingModel.CREATOR.createFromParcel(parcel))
                    }
                }
                return ProductBundle(list)
            }

            override fun newArray(size: Int): Array<ProductBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
