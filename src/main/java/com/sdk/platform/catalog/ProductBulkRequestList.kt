/*
 * Wraps a list of ProductBulkRequest items with paging data for JSON mapping and Parcelable
 * transport. The list is written as presence flag, count and each item's own field sequence,
 * followed by the optional Page, and the creator reads them back in that order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ProductBulkRequestList (

    @SerializedName("items")
    private val items: ArrayList<ProductBulkRequest>? = null,

    @SerializedName("page")
    private val page: Page? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // No per-item flag: the element type is non-null, so each item follows the count
                // directly; two items write 1, 2, then both field sequences.
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
            if (page == null) {
                writeInt(0)
            } else {
                writeInt(1)
                page.writeToParcel(this, flags)
            }
        }
    }

    class ProductBulkRequestListCreator : Parcelable.Creator<ProductBulkRequestList> {
        override fun createFromParcel(source: Parcel): ProductBulkRequestList {
            return source.run {
                ProductBulkRequestList(
                    if (readInt() == 0) null else {
                        ArrayList<ProductBulkRequest>().apply {
                            for (i in 0 until readInt()) {
                                // this@run names the Parcel, since a bare this inside apply would
                                // be the ArrayList being filled.
                                add(ProductBulkRequest.CREATOR.createFromParcel(this@run))
                            }
                        }
                    },
                    if (readInt() != 0) Page.CREATOR.createFromParcel(this) else null
                )
            }
        }

        override fun newArray(size: Int): Array<ProductBulkRequestList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductBulkRequestList> = ProductBulkRequestListCreator()
    }

}
