/*
 * Groups two optional lists of reasons, one of ProductsReasons from the platform order package and
 * one of EntitiesReasons, which Gson fills from the products and entities keys. Each list is
 * flattened into the Parcel in the layout noted in writeToParcel. createFromParcel rebuilds the
 * lists in the same order, products before entities. Each element writes and reads itself, so its
 * record must match its own CREATOR.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.platform.order.ProductsReasons

data class ReasonsData(
    @SerializedName("products")
    private val products: ArrayList<ProductsReasons>?,
    @SerializedName("entities")
    private val entities: ArrayList<EntitiesReasons>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list: presence flag, then size, then the elements
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many element records follow, so a list of 2 writes 1,
            // 2, then two records.
            parcel.writeInt(products.size)
            for (reasons in products) {
                reasons.writeToParcel(parcel, flags)
            }
        }
        if (entities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entities.size)
            for (reasons in entities) {
                reasons.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReasonsData> {
        override fun createFromParcel(parcel: Parcel): ReasonsData {
            val products: ArrayList<ProductsReasons>?
            if (parcel.readInt() == 0) {
                products = null
            } else {
                val size = parcel.readInt()
                // The list is presized with the count that was read. An empty list is written as
                // 1, 0 and comes back as an empty list, not as null.
                products = ArrayList(size)
                repeat(size) {
                    products.add(ProductsReasons.CREATOR.createFromParcel(parcel))
                }
            }
            var entities: ArrayList<EntitiesReasons>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<EntitiesReasons>(size)
                repeat(size) {
                    list.add(EntitiesReasons.CREATOR.createFromParcel(parcel))
                }
                entities = list
            }
            return ReasonsData(products, entities)
        }

        override fun newArray(size: Int): Array<ReasonsData?> {
            return arrayOfNulls(size)
        }
    }
}
