/*
 * Pairs a converted price with a base price, each a ProductPrice mapped from JSON by Gson. It
 * makes the pair parcelable by writing each nested price inline after its own presence flag. The
 * nested writeToParcel calls and the ProductPrice.CREATOR calls must stay paired, or the read
 * position in the parcel drifts.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPriceInfo(
    @SerializedName("converted")
    var converted: ProductPrice?,

    @SerializedName("base")
    var base: ProductPrice?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested price is written as a presence flag followed by its contents
        val converted = this.converted
        if (converted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            converted.writeToParcel(parcel, flags)
        }
        val base = this.base
        if (base == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            base.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPriceInfo> {
        override fun createFromParcel(parcel: Parcel): ProductPriceInfo {
            return ProductPriceInfo(
                if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ProductPrice.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductPriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
