/*
 * Describes one filter entry with a line number, identifier and quantity, and writes it to and
 * restores it from a Parcel. Each nullable integer gets a 0/1 flag before its value. The string is
 * written directly because Parcel's writeString and readString handle null themselves.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductsReasonsFilters(
    @SerializedName("line_number")
    private val lineNumber: Int? = null,
    @SerializedName("identifier")
    private val identifier: String? = null,
    @SerializedName("quantity")
    private val quantity: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.lineNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.lineNumber)
        }
        parcel.writeString(this.identifier)
        if (this.quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.quantity)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ProductsReasonsFiltersCreator()
    }

    class ProductsReasonsFiltersCreator : Parcelable.Creator<ProductsReasonsFilters> {
        override fun createFromParcel(parcel: Parcel) : ProductsReasonsFilters {
            // These positional arguments are read left to right, which matches the write order of
            // lineNumber, identifier, quantity; reordering the constructor parameters would
            // silently swap fields. For example, flag 1, 3, string x, flag 0 reads as lineNumber
            // 3, identifier x, quantity null.
            return ProductsReasonsFilters(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductsReasonsFilters?> {
            return arrayOfNulls(size)
        }
    }
}
