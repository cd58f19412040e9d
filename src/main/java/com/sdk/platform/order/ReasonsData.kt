/*
 * Bundles a list of ProductsReasons and a list of EntitiesReasons and writes the whole tree into
 * one Parcel. Each list is written as a flag, a size and then each element's own record inline. As
 * a result, nested products, their filters and their data all form one continuous stream. Reading
 * follows the same steps and hands each element to its type's CREATOR. No type tags are stored, so
 * every nested writer and reader must agree on the order, or later fields are misread.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsData(
    @SerializedName("products")
    private val products: ArrayList<ProductsReasons>? = null,
    @SerializedName("entities")
    private val entities: ArrayList<EntitiesReasons>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.products.size)
            this.products.forEach { product ->
                product.writeToParcel(parcel, flags)
            }
        }
        // Entities come after all product records, so a product reader that takes more or fewer
        // values than its writer wrote would shift where this flag is read.
        if (this.entities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.entities.size)
            this.entities.forEach { entity ->
                entity.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReasonsDataCreator()
    }

    class ReasonsDataCreator : Parcelable.Creator<ReasonsData> {
        override fun createFromParcel(parcel: Parcel) : ReasonsData {
            return ReasonsData(
               products = if (parcel.readInt() == 0) null else {
                   val size = parcel.readInt()
                   ArrayList<ProductsReasons>(size).apply {
                       for (i in 0 until size) {
                           this.add(ProductsReasons.CREATOR.createFromParcel(parcel))
                       }
                   }
               },
                entities = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<EntitiesReasons>(size).apply {
                        for (i in 0 until size) {
                            this.add(EntitiesReasons.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ReasonsData?> {
            return arrayOfNulls(size)
        }
    }
}
