/*
 * Wraps one page of list-view results: a page object of type ZoneDataItem and a list of
 * ListViewItems, mapped from the JSON keys page and items by Gson. Parceling nests: the page and
 * each item write themselves through their own writeToParcel, and ParcelCreator rebuilds them
 * through their CREATORs in the same order. The page's data must therefore be fully read before
 * the item marker and count are read.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ListViewResponse(

    @SerializedName("page")
    private var page: ZoneDataItem?,

    @SerializedName("items")
    private var items: ArrayList<ListViewItems>?,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListViewResponse) return false

        when {
            page != other.page -> return false
            items != other.items -> return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = page?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "ListViewResponse(page=$page, items=$items)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The page gets a presence int. A null page writes only 0, and the reader then skips
            // creating a ZoneDataItem.
            if (page == null) writeInt(0) else {
                writeInt(1)
                page?.writeToParcel(this, flags)
            }
            if (items == null) writeInt(0) else {
                writeInt(1)
                // The layout is marker 1, then the item count, then each item's full layout one
                // after another. A two-item list writes 1, 2 and then two ListViewItems records.
                items?.let { writeInt(it.size) }
                items?.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListViewResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ListViewResponse> {
        override fun createFromParcel(parcel: Parcel): ListViewResponse {
            return ListViewResponse(
                page = if (parcel.readInt() == 0) null else ZoneDataItem.CREATOR.createFromParcel(
                    parcel
                ),
                items = if (parcel.readInt() == 0) null else ArrayList<ListViewItems>().apply {
                    val size: Int = parcel.readInt()
                    for (i in 0 until size) {
                        ListViewItems.CREATOR.createFromParcel(parcel)?.let {
                            add(
                                it
                            )
                        }
                    }
                })
        }

        override fun newArray(size: Int): Array<ListViewResponse?> {
            return arrayOfNulls(size)
        }
    }
}
