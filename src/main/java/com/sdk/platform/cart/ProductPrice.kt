/*
 * Holds a product's marked, add-on, effective and selling amounts with a currency code and symbol,
 * mapped from JSON by Gson, and moves them through an Android Parcel. Each nullable Double takes
 * an int flag, plus a double when present, so the layout changes with which values are null.
 * createFromParcel must consume exactly the sequence that writeToParcel produced. ProductPriceInfo
 * writes and reads this layout inline by calling these two methods directly.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPrice(
    @SerializedName("marked")
    var marked: Double?,

    @SerializedName("add_on")
    var addOn: Double?,

    @SerializedName("currency_code")
    var currencyCode: String?,

    @SerializedName("currency_symbol")
    var currencySymbol: String?,

    @SerializedName("effective")
    var effective: Double?,

    @SerializedName("selling")
    var selling: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable double is written as a presence flag followed by the value
        val marked = this.marked
        if (marked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(marked)
        }
        val addOn = this.addOn
        if (addOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(addOn)
        }
        // The strings need no flag, because writeString records a null itself and readString
        // returns it.
        parcel.writeString(currencyCode)
        parcel.writeString(currencySymbol)
        val effective = this.effective
        if (effective == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(effective)
        }
        val selling = this.selling
        if (selling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(selling)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPrice> {
        override fun createFromParcel(parcel: Parcel): ProductPrice {
            // Example: marked 100.0 with addOn null is written as 1, 100.0, 0. The reader sees 1
            // and reads the double, then sees 0 and leaves addOn null without reading a double.
            return ProductPrice(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ProductPrice?> {
            return arrayOfNulls(size)
        }
    }
}
