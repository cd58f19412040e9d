/*
 * Holds a price record parsed by Gson and passes it between Android components as a Parcelable.
 * writeToParcel and BasePriceCreator.createFromParcel must match field by field. Each nullable
 * Double is written as a 0/1 presence flag, followed by the value only when the flag is 1. The two
 * strings are written directly, so a change on one side needs the same change on the other.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BasePrice(
    @SerializedName("effective") private val effective: Double?,
    @SerializedName("currency_code") private val currencyCode: String?,
    @SerializedName("currency_symbol") private val currencySymbol: String?,
    @SerializedName("marked") private val marked: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (effective == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.effective!!)
        }
        dest.writeString(currencyCode)
        dest.writeString(currencySymbol)
        if (this.marked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.marked!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasePrice> = BasePriceCreator()
    }
    class BasePriceCreator : Parcelable.Creator<BasePrice> {
        override fun createFromParcel(source: Parcel): BasePrice {
            // Reads in the same order as writeToParcel. For example, a parcel holding 1, 99.0, the
            // code, the symbol and then 0 gives effective 99.0 and marked null.
            return BasePrice(
                if (source.readInt() == 0)  null else source.readDouble(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0)  null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<BasePrice?> {
            return arrayOfNulls(size)

        }
    }

}
