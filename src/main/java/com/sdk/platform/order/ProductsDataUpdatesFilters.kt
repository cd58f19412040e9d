/*
 * Holds a line number and identifier parsed from JSON by Gson and moves them through an Android
 * Parcel. writeToParcel and the CREATOR must use the same order: a presence flag and the integer
 * come first, then the string.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsDataUpdatesFilters(
    @SerializedName("line_number")
    private val lineNumber: Int? = null,

    @SerializedName("identifier")
    private val identifier: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The let block runs while the outer argument is evaluated, so a present value writes flag
        // 1 and then itself, and null writes only 0; lineNumber 7 becomes 1, 7.
        parcel.writeInt(lineNumber?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeString(identifier)
    }

    companion object {
        @JvmField
        val CREATOR = ProductsDataUpdatesFiltersCreator()
    }

    class ProductsDataUpdatesFiltersCreator : Parcelable.Creator<ProductsDataUpdatesFilters> {
        override fun createFromParcel(parcel: Parcel) : ProductsDataUpdatesFilters {
            return ProductsDataUpdatesFilters(
                lineNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                identifier = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductsDataUpdatesFilters?> {
            return arrayOfNulls(size)
        }
    }
}
