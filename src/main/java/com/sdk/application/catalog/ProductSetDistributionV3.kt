/*
 * Holds the optional list of sizes for a product set and serialises it into an Android Parcel as a
 * presence flag, an element count and each size's own parcel data. The creator reverses this by
 * passing every element to ProductSetDistributionSizeV3's creator.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductSetDistributionV3(@SerializedName("sizes")
                                    private val sizes: ArrayList<ProductSetDistributionSizeV3>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two sizes are laid out as 1, 2, then both size blocks; null writes just 0, while an
            // empty list writes 1, 0 and reads back as empty.
            parcel.writeInt(sizes.size)
            for (_value in sizes) {
                _value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSetDistributionV3> {
        override fun createFromParcel(parcel: Parcel): ProductSetDistributionV3 {
            return ProductSetDistributionV3(
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { _sizes_len ->
                        ArrayList<ProductSetDistributionSizeV3>(_sizes_len).apply {
                            for (i in 0 until _sizes_len) {
                                val listValue = ProductSetDistributionSizeV3.CREATOR.createFromParcel(parcel)
                                this.add(listValue)
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<ProductSetDistributionV3?> {
            return arrayOfNulls(size)
        }
    }
}
