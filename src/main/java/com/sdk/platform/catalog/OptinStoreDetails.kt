/*
 * Pairs a list of StoreDetail items with a Page and parcels them, with Gson keys for JSON.
 * writeToParcel writes a presence marker, the list size and each element, then a second marker and
 * the page. The Parcel constructor reads these back through each type's CREATOR in that order.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class OptinStoreDetails(
    @SerializedName("items")
    var items: ArrayList<StoreDetail>?,
    @SerializedName("page")
    var page: Page?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // A null list is stored as a lone 0 and an empty one as 1 then 0, so the two stay
            // distinct across a round trip.
            if (readInt() != 0) ArrayList<StoreDetail>().apply {
                (0 until readInt()).mapTo(this@apply) { StoreDetail.CREATOR.createFromParcel(parcel) }
            } else null
        },
        parcel.readInt().let { if (it == 0) null else Page.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            items?.let {
                writeInt(1)
                writeInt(it.size)
                it.map { it.writeToParcel(parcel, flags) }
            } ?: writeInt(0)
        }
        parcel.run {
            page?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptinStoreDetails> {
        override fun createFromParcel(parcel: Parcel): OptinStoreDetails {
            return OptinStoreDetails(parcel)
        }

        override fun newArray(size: Int): Array<OptinStoreDetails?> {
            return arrayOfNulls(size)
        }
    }
}
