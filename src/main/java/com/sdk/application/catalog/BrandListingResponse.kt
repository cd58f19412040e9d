/*
 * Holds one page of brand entries with its Page data and moves it across components as a
 * Parcelable. writeToParcel writes the items list and then the page, and the creator reads them in
 * that order. Each element is handed to BrandItem's own parcel format.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class BrandListingResponse(
    @SerializedName("items")
    val items: ArrayList<BrandItem>?=null,
    @SerializedName("page")
    val page: Page?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The layout is flag, count, then each item. Null writes 0 and an empty list writes 1 then
        // 0, so the two cases stay distinct on read.
        if (items == null) {
            writeInt(0)
        } else {
            writeInt(1)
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandListingResponse> = BrandListingResponseCreator()
    }

    class BrandListingResponseCreator : Parcelable.Creator<BrandListingResponse> {

        override fun createFromParcel(parcel: Parcel) = BrandListingResponse(
            items = if (parcel.readInt() == 0) null else {
                val listSize = parcel.readInt()
                // Capacity is preset from the count, so the list does not regrow while it fills.
                ArrayList<BrandItem>(listSize).apply {
                    repeat(listSize) {
                        add(BrandItem.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            page = if (parcel.readInt() == 0) null else Page.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BrandListingResponse>(size)
    }
}
