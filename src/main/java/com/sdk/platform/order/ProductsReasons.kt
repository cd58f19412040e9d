/*
 * Pairs an optional list of ProductsReasonsFilters with an optional ProductsReasonsData and writes
 * both into one Parcel. Each part starts with an int flag, 0 for null and 1 for present. The list
 * also stores its size, followed by each element's own record with no separator. The creator reads
 * in the same order and hands each part to the nested CREATORs, so a layout change in either
 * nested class must be made to both its writer and its reader.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsReasons(
    @SerializedName("filters")
    private val filters: ArrayList<ProductsReasonsFilters>? = null,
    @SerializedName("data")
    private val data: ProductsReasonsData? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many element records follow. An empty list writes 1, 0
            // and no elements, which is not the same as a null list's single 0.
            parcel.writeInt(this.filters.size)
            this.filters.forEach { filter ->
                filter.writeToParcel(parcel, flags)
            }
        }
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.data.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProductsReasonsCreator()
    }

    class ProductsReasonsCreator : Parcelable.Creator<ProductsReasons> {
        override fun createFromParcel(parcel: Parcel) : ProductsReasons {
            return ProductsReasons(
                filters = if (parcel.readInt() == 0) null else {
                    // This loop reads exactly this many filter records before the data flag, so a
                    // wrong count would misread every later field.
                    val size = parcel.readInt()
                    ArrayList<ProductsReasonsFilters>(size).apply {
                        for(i in 0 until size) {
                            this.add(ProductsReasonsFilters.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                data = if (parcel.readInt() == 0) null else
                    ProductsReasonsData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductsReasons?> {
            return arrayOfNulls(size)
        }
    }

}
