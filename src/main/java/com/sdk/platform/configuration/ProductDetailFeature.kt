/*
 * Holds product-detail feature settings that Gson fills from JSON and Android copies through a
 * Parcel. writeToParcel writes the string list first, then each nullable Boolean as a presence int
 * followed by a 0/1 value when present. CREATOR.createFromParcel reads the same ints back in the
 * same order, so the two methods must change together.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailFeature(
    @SerializedName("similar") var similar: ArrayList<String>?,
    @SerializedName("seller_selection") var sellerSelection: Boolean?,
    @SerializedName("update_product_meta") var updateProductMeta: Boolean?,
    @SerializedName("request_product") var requestProduct: Boolean?
) : Parcelable {

    /**
     * Example: sellerSelection = true, updateProductMeta = null and requestProduct = false write
     * the list and then the ints 1,1 then 0 then 1,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(similar)
        val sellerSelection = this.sellerSelection
        if (sellerSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (sellerSelection) 1 else 0)
        }
        val updateProductMeta = this.updateProductMeta
        if (updateProductMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updateProductMeta) 1 else 0)
        }
        val requestProduct = this.requestProduct
        if (requestProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requestProduct) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailFeature> {
        override fun createFromParcel(parcel: Parcel): ProductDetailFeature {
            return ProductDetailFeature(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductDetailFeature?> {
            return arrayOfNulls(size)
        }
    }

}
