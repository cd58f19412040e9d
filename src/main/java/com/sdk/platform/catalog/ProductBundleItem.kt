/*
 * Holds one bundle entry with removal, auto-add and auto-select switches, quantity bounds and a
 * product uid, mapped from JSON and parcelable. Each of the six nullable fields is written as a
 * presence int followed, when present, by its value, and the creator reads them back in the same
 * order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Nothing here relates minQuantity to maxQuantity; both are stored as given, including null.
 */
data class ProductBundleItem (

    @SerializedName("allow_remove")
    private val allowRemove: Boolean? = null,

    @SerializedName("auto_add_to_cart")
    private val autoAddToCart: Boolean? = null,

    @SerializedName("auto_select")
    private val autoSelect: Boolean? = null,

    @SerializedName("max_quantity")
    private val maxQuantity: Int? = null,

    @SerializedName("min_quantity")
    private val minQuantity: Int? = null,

    @SerializedName("product_uid")
    private val productUid: Int? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes at most twelve ints: allowRemove = true contributes 1, 1 and maxQuantity = 3
     * contributes 1, 3, while an all-null item writes six zeros.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (allowRemove == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (allowRemove) 1 else 0))
            }
            if (autoAddToCart == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (autoAddToCart) 1 else 0))
            }
            if (autoSelect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt((if (autoSelect) 1 else 0))
            }
            if (maxQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxQuantity)
            }
            if (minQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(minQuantity)
            }
            if (productUid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(productUid)
            }
        }
    }

    /**
     * Each Boolean argument reads the presence int, then treats any non-zero value as true;
     * arguments evaluate left to right, matching the write order.
     */
    class ProductBundleItemCreator : Parcelable.Creator<ProductBundleItem> {
        override fun createFromParcel(source: Parcel): ProductBundleItem {
            return source.run {
                ProductBundleItem(
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else (readInt() != 0),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<ProductBundleItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Static CREATOR field that Android looks up when unparcelling this class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBundleItem> = ProductBundleItemCreator()
    }

}
