/*
 * Carries paging details for a list response through Android Parcels. writeToParcel and
 * createFromParcel must visit the eight values in the same order. Each nullable number is preceded
 * by a 1/0 presence flag so that a null can be told apart from a real value.
 */
package com.raldevel.grimlock.model

import android.os.Parcel
import android.os.Parcelable

/**
 * These constructor parameters only seed the private properties below; they are not properties
 * themselves.
 */
class Page(
    current : Int,
    total : Int?,
    has_next : Boolean,
    total_item_count : Int?,
    next_page : String?,
    next_page_id : String?,
    page : Int,
    sort_on : String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            // Kotlin evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it; for a null total the stream holds only 0, and the
            // nested readInt is skipped.
            return Page(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    private var  currentPage : Int = current
    private var  total : Int? = total
    private var  hasNext : Boolean = has_next
    private var totalItemCount : Int? = total_item_count
    private var nextPage : String? = next_page
    private var nextPageId : String? = next_page_id
    private var pageNumber : Int = page
    private var sortOn : String? = sort_on

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(currentPage)
            // Writes 1 and then the value, or a lone 0 when total is null; for example, total 5
            // gives [1, 5] and null gives [0].
            total?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Booleans are stored as ints, 1 for true and 0 for false.
            writeInt(if(hasNext) 1 else 0)
            totalItemCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(nextPage)
            writeString(nextPageId)
            writeInt(pageNumber)
            writeString(sortOn)
        }
    }
}
