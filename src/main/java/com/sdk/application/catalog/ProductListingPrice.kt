/*
 * Pairs an effective and a marked price, each optional, and writes them to an Android Parcel as
 * flag then data, effective first. The creator reads in the same order, so swapping either side
 * would put one price's data into the other field.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductListingPrice(@SerializedName("effective")
                               val effective: Price?,
                               @SerializedName("marked")
                               val marked: Price?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (effective == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            effective.writeToParcel(parcel, flags)
        }
        if (marked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            marked.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingPrice> {
        override fun createFromParcel(parcel: Parcel): ProductListingPrice {
            // Each argument reads its own flag just before its data, and Kotlin evaluates
            // arguments left to right, which keeps the reads aligned with the writes.
            return ProductListingPrice(
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductListingPrice?> {
            return arrayOfNulls(size)
        }
    }
}
