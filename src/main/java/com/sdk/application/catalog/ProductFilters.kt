/*
 * Pairs a filter key with its list of option values, filled by Gson from the annotated JSON names
 * and written to an Android Parcel by hand. writeToParcel puts a 0/1 presence flag before each
 * nullable field and writes nested objects inline. CREATOR.createFromParcel must read the fields
 * back in exactly the same order, so any change to one side has to be mirrored in the other.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductFilters(
    @SerializedName("values") val values: ArrayList<ProductFiltersValue>? = null,
    @SerializedName("key") val key: ProductFiltersKey? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still writes flag 1 and size 0, so it comes back as an empty list
            // rather than null.
            parcel.writeInt(values.size)
            values.forEach {
                // Elements are written inline without a class tag, so the reader must already know
                // they are ProductFiltersValue; two values and no key give 1, 2, value, value, 0.
                it.writeToParcel(parcel, flags)
            }
        }
        if (key == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            key.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFilters> {
        override fun createFromParcel(parcel: Parcel): ProductFilters {
            val values: ArrayList<ProductFiltersValue>? = when (parcel.readInt() == 0) {
                true -> null
                false -> {
                    // The size read here both presizes the ArrayList and sets how many elements
                    // are read before the key's flag.
                    val size = parcel.readInt()
                    ArrayList<ProductFiltersValue>(size).also { list ->
                        (0 until size).forEach { _ ->
                            list.add(ProductFiltersValue.createFromParcel(parcel))
                        }
                    }
                }
            }
            // The key's presence flag is read only after every value has been read, matching the
            // write order.
            return ProductFilters(
                values,
                (if (parcel.readInt() == 0) null else ProductFiltersKey.createFromParcel(parcel))
            )
        }

        override fun newArray(size: Int): Array<ProductFilters?> {
            return arrayOfNulls(size)
        }
    }
}
