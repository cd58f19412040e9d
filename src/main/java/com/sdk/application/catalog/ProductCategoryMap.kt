/*
 * Groups three ProductBrand levels, l1, l2 and l3, mapped from JSON by Gson, and serializes them
 * into an Android Parcel. Each level is a flag followed, when present, by the full ProductBrand
 * record, which ProductBrand.writeToParcel writes and ProductBrand.CREATOR reads.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCategoryMap (

        @field:SerializedName("l1")
        var l1: ProductBrand?,

        @field:SerializedName("l2")
        var l2: ProductBrand?,

        @field:SerializedName("l3")
        var l3: ProductBrand?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val l1 = l1
        // A map with only l2 set writes 0, then 1 and the l2 brand record, then 0.
        if (l1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            l1.writeToParcel(out, flags)
        }
        val l2 = l2
        if (l2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            l2.writeToParcel(out, flags)
        }
        val l3 = l3
        if (l3 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            l3.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductCategoryMap> = object : Parcelable.Creator<ProductCategoryMap> {
            override fun createFromParcel(parcel: Parcel): ProductCategoryMap {
                // The three reads follow l1, l2, l3 order; swapping fields in either method would
                // assign brands to the wrong level or misread the stream.
                return ProductCategoryMap(
                        if (parcel.readInt() == 0) null else ProductBrand.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else ProductBrand.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) ProductBrand.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<ProductCategoryMap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
