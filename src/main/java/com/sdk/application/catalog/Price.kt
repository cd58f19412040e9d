/*
 * Holds a price range with currency symbol and code, mapped from JSON keys by Gson, and flattens
 * itself into an Android Parcel; CREATOR must read the values in exactly the order writeToParcel
 * writes them: min, symbol, code, max.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price (
        @field:SerializedName("min")
        var min: Double?,

        @field:SerializedName("currency_symbol")
        var currencySymbol: String?,

        @field:SerializedName("currency_code")
        var currencyCode: String?,

        @field:SerializedName("max")
        var max: Double?

) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val min = min
        // The local copy lets the mutable property smart-cast to Double; a min of 199.0 writes 1
        // then 199.0, and a null min writes only 0.
        if (min == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(min)
        }
        // writeString accepts null, so these two strings need no presence flag.
        out.writeString(currencySymbol)
        out.writeString(currencyCode)
        val max = max
        if (max == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price {
                // Each flag is read before its double, mirroring the write order.
                return Price(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readDouble() else null)
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
