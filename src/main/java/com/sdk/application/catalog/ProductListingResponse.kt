/*
 * Bundles one listing result: product items, filters, a page descriptor and sort options, all
 * optional, as Gson-named fields that can travel through an Android Parcel. Each of the three
 * lists is written as a presence flag, a count and then every element's own writeToParcel output.
 * The page is written as a flag followed by its data. The creator rebuilds the fields in the fixed
 * order items, filters, page, sortOn, so the writer and reader must keep that order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class ProductListingResponse(@SerializedName("items")
                                  val items: ArrayList<ProductListingDetail>?,
                                  @SerializedName("filters")
                                  val filters: ArrayList<ProductFilters>?,
                                  @SerializedName("page")
                                  val page: Page?,
                                  @SerializedName("sort_on")
                                  val sortOn: ArrayList<ProductSortOn>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes flag 1 and count 0 and comes back as an empty list, not null; a
            // list of 3 items writes 1, 3 and then three element blocks.
            parcel.writeInt(items.size)
            for (_value in items) {
                _value.writeToParcel(parcel, flags)
            }
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (_value in filters) {
                _value.writeToParcel(parcel, flags)
            }
        }
        // The page sits between filters and sortOn, matching the third constructor argument.
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            page.writeToParcel(parcel, flags)
        }
        if (sortOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortOn.size)
            for (_value in sortOn) {
                _value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductListingResponse> {
        override fun createFromParcel(parcel: Parcel): ProductListingResponse {
            // Each list count is read only after a flag of 1, and it serves both as the initial
            // capacity and as the loop bound.
            return ProductListingResponse(
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { _items_len ->
                        ArrayList<ProductListingDetail>(_items_len).apply {
                            for (i in 0 until _items_len) {
                                // Elements follow one another with no separators, so each
                                // element's data must be fully read by its own creator before the
                                // next one starts.
                                val listValue = ProductListingDetail.CREATOR.createFromParcel(parcel)
                                this.add(listValue)
                            }
                        }
                    },
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { _filters_len ->
                        ArrayList<ProductFilters>(_filters_len).apply {
                            for (i in 0 until _filters_len) {
                                val listValue = ProductFilters.CREATOR.createFromParcel(parcel)
                                this.add(listValue)
                            }
                        }
                    },
                if (parcel.readInt() == 0) null else Page.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else
                    parcel.readInt().let { _sort_on_len ->
                        ArrayList<ProductSortOn>(_sort_on_len).apply {
                            for (i in 0 until _sort_on_len) {
                                val listValue = ProductSortOn.CREATOR.createFromParcel(parcel)
                                this.add(listValue)
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<ProductListingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
