/*
 * Holds a list of bulk region items and a Page, both optional and bound by Gson to JSON keys, and
 * parcels them for Android. The list is written as a presence int, then its size, then each item
 * through that item's own writeToParcel. createFromParcel mirrors this and rebuilds the list
 * through BulkRegionResponseItemData.CREATOR.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.beautypassUserPoints.Page

data class BulkRegionResponse(
    @SerializedName("items") private var items: ArrayList<BulkRegionResponseItemData?>?,
    @SerializedName("page") private var page: Page?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size tells the reader how many items follow. For example, two items give 1, 2,
            // then both item bodies.
            out.writeInt(items!!.size)
            for (_item in items!!) {
                // Elements carry no presence flag, so every element must be non-null here; the !!
                // throws on a null one.
                _item!!.writeToParcel(out, flags)
            }
        }
        if (page == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            page!!.writeToParcel(out, flags)
        }
    }

    class BulkRegionResponseCreator : Parcelable.Creator<BulkRegionResponse> {
        override fun createFromParcel(parcel: Parcel): BulkRegionResponse {
            return BulkRegionResponse(
                (
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        var _itemsLength = parcel.readInt()
                        val items = ArrayList<BulkRegionResponseItemData?>(_itemsLength)
                        // Post-decrement runs the body exactly _itemsLength times, so an empty
                        // list written as 1, 0 comes back as an empty list, not null.
                        while (_itemsLength-- > 0) {
                            items.add(BulkRegionResponseItemData.CREATOR.createFromParcel(parcel))
                        }
                        items
                    }
                    ),
                    (if (parcel.readInt() != 0) Page.CREATOR.createFromParcel(parcel) else null)
            )
        }

        override fun newArray(size: Int): Array<BulkRegionResponse?> {
            return arrayOfNulls<BulkRegionResponse?>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkRegionResponse> = BulkRegionResponseCreator()
    }
}
