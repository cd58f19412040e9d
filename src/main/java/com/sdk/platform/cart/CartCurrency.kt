/*
 * Carries a nullable currency code and symbol, mapped from the JSON keys code and symbol and sent
 * through Android parcels. Both fields travel as two strings in a fixed order, code first, so
 * reordering only one side would swap the values.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CartCurrency(

    @SerializedName("code")
    private var code: String?,

    @SerializedName("symbol")
    private var symbol: String?,

    ): Parcelable {

    class CartCurrencyCreator : Parcelable.Creator<CartCurrency> {
        override fun createFromParcel(parcel: Parcel): CartCurrency {
            return CartCurrency(
                code = parcel.readString(),
                symbol = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<CartCurrency?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartCurrency> = CartCurrencyCreator();
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.code)
        parcel.writeString(this.symbol)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartCurrency) return false

        if (code != other.code) return false
        if (symbol != other.symbol) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        // Combines the two hashes with multiplier 31, with a null field counting as 0, so a
        // currency with both fields null hashes to 0.
        result = 31 * result + (symbol?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartCurrency(" +
                "code=" + code +
                ", symbol=" + symbol +
                ")"
    }
}
