/*
 * Combines an optional quantity with an optional size distribution and writes both to an Android
 * Parcel, each behind its own 0 or 1 flag, with quantity first. The creator reads in that order
 * and hands the distribution part to ProductSetDistributionV3's creator.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductSetV3(@SerializedName("quantity")
                        private val quantity: Int?,
                        @SerializedName("size_distribution")
                        private val sizeDistribution: ProductSetDistributionV3?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (sizeDistribution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sizeDistribution.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSetV3> {
        override fun createFromParcel(parcel: Parcel): ProductSetV3 {
            // Each flag is read just before its value, so a null quantity uses up one int and a
            // quantity of 4 uses up two.
            return ProductSetV3(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProductSetDistributionV3.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductSetV3?> {
            return arrayOfNulls(size)
        }
    }
}
