/*
 * Has the same shape as ProductPrice but uses selling_price instead of selling. It holds a
 * currency symbol and code plus optional selling, add-on, effective and marked amounts per unit.
 * Gson sets the private fields, and three getters expose symbol, effective and marked; the code,
 * selling price and add-on have no getter. The parcel layout is two strings interleaved with four
 * flag-prefixed doubles, in declaration order.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductPricePerUnit(
    @SerializedName("currency_symbol")
    private val currencySymbol: String?,
    @SerializedName("selling_price")
    private val sellingPrice: Double?,
    @SerializedName("currency_code")
    private val currencyCode: String?,
    @SerializedName("add_on")
    private val addOn: Double?,
    @SerializedName("effective")
    private val effective: Double?,
    @SerializedName("marked")
    private val marked: Double?
) : Parcelable {

    /**
     * These computed getters read the backing field on every call and hold no state of their own.
     */
    val symbol: String? get() = currencySymbol
    val effectivePrice: Double? get() = effective
    val markedPrice: Double? get() = marked
    /**
     * Reads mirror writeToParcel: a string, a flag and optional double, a string, then three
     * flag-and-optional-double pairs. A flag of 0 means null and no double follows, so a reader
     * that skipped a flag would take the next field's bytes as this value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencySymbol)
        // An absent sellingPrice writes just 0; a value such as 4.25 writes 1 and then 4.25.
        sellingPrice.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it)} }
        parcel.writeString(currencyCode)
        addOn.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it)} }
        effective.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it)} }
        marked.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it)} }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPricePerUnit> {
        override fun createFromParcel(parcel: Parcel): ProductPricePerUnit {
            return ProductPricePerUnit(parcel)
        }

        override fun newArray(size: Int): Array<ProductPricePerUnit?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All six fields are compared, including the ones with no getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPricePerUnit) return false

        if (currencySymbol != other.currencySymbol) return false
        if (sellingPrice != other.sellingPrice) return false
        if (currencyCode != other.currencyCode) return false
        if (addOn != other.addOn) return false
        if (effective != other.effective) return false
        if (marked != other.marked) return false

        return true
    }

    /**
     * A null field adds 0 before the next multiplication by 31, so nulls in different positions
     * still change the result.
     */
    override fun hashCode(): Int {
        var result = currencySymbol?.hashCode() ?: 0
        result = 31 * result + (sellingPrice?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (addOn?.hashCode() ?: 0)
        result = 31 * result + (effective?.hashCode() ?: 0)
        result = 31 * result + (marked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPricePerUnit(currencySymbol=$currencySymbol, sellingPrice=$sellingPrice, currencyCode=$currencyCode, addOn=$addOn, effective=$effective, marked=$marked)"
    }


}
