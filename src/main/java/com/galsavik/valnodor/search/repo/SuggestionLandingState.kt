/*
 * Holds the loading flag, the optional product suggestion list and the error flag for a suggestion
 * screen, and lets Android pass them through a Parcel. writeToParcel and createFromParcel must use
 * the same order: the loading flag, a marker for whether the list is present, then its size and
 * items, then the error flag. If one side changes without the other, every later field is read
 * wrongly.
 */
package com.galsavik.valnodor.search.repo

import android.os.Parcel
import android.os.Parcelable
import com.sdk.application.catalog.ProductListingDetail

data class SuggestionLandingState(
    val isLoading: Boolean = false,
    val prodSuggestionList: List<ProductListingDetail>? = null,
    val isError: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SuggestionLandingState> {

        override fun createFromParcel(parcel: Parcel): SuggestionLandingState {
            val isLoading = parcel.readInt() != 0
            var pageProductList: ArrayList<ProductListingDetail>? = null
            // A zero marker means the list was null, so no size or items follow. An empty list
            // writes marker 1 and size 0, so it reads back as an empty list rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                pageProductList = ArrayList(size)
                (0 until size).forEach { _ ->
                    pageProductList.add(parcel.readParcelable(ProductListingDetail::class.java.classLoader)!!)
                }
            }
            val isError = parcel.readInt() != 0
            return SuggestionLandingState(
                isLoading,
                pageProductList,
                isError
            )

        }

        override fun newArray(size: Int): Array<SuggestionLandingState?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as the ints 1 or 0, and reading treats any non-zero value as true.
        var temp = 0
        if (isLoading) temp = 1
        out.writeInt(temp)
        if (prodSuggestionList == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(prodSuggestionList.size)
            prodSuggestionList.forEach {
                out.writeParcelable(it, flags)
            }
        }
        temp = 0
        if (isError) temp = 1
        out.writeInt(temp)
    }
}
