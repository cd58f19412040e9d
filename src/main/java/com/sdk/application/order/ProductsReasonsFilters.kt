/*
 * Holds a line number, quantity and identifier that Gson fills from JSON and that is moved through
 * Android Parcels. Both nullable Ints use the presence-flag scheme, so the stream is flag, value,
 * flag, value, then the string.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductsReasonsFilters(
    @SerializedName("line_number")
    private val lineNumber: Int?,
    @SerializedName("quantity")
    private val quantity: Int?,
    @SerializedName("identifier")
    private val identifier: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a null lineNumber and a quantity of 3 write 0, 1, 3, followed by the
        // identifier string.
        if (lineNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineNumber)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(identifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsReasonsFilters> {
        override fun createFromParcel(parcel: Parcel): ProductsReasonsFilters {
            // The first two arguments test the flag in opposite ways but behave the same: a zero
            // flag skips the value read, so the next flag stays aligned.
            return ProductsReasonsFilters(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductsReasonsFilters?> {
            return arrayOfNulls(size)
        }
    }
}
