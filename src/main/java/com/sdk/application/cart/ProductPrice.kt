/*
 * Models one price in a single currency: a symbol, a code, and optional selling, add-on, effective
 * and marked amounts. Gson fills the private fields from JSON keys, and the read-only properties
 * expose some of them under other names. Selling and addOn have no getter and are used only in
 * equality, hashing and toString. Parceling writes fields in declaration order, and each Double is
 * preceded by an int flag so that null survives the round trip.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductPrice(
    @SerializedName("currency_symbol")
    private val currencySymbol: String?,
    @SerializedName("selling")
    private val selling: Double?,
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
     * These getters forward to the private fields on each access and store nothing, so they add no
     * parcel or equality state.
     */
    val code: String? get() = currencyCode
    val symbol: String? get() = currencySymbol
    val effectivePrice: Double? get() = effective
    val markedPrice: Double? get() = marked

    /**
     * Each readInt flag decides whether a double follows: 0 yields null and reads nothing more,
     * and any other value reads the next double. The order must mirror writeToParcel exactly, or
     * every later field shifts.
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
        // For selling = 9.5 this writes 1 then 9.5; for null it writes only 0.
        selling.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
        parcel.writeString(currencyCode)
        addOn.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
        effective.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
        marked.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(it) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPrice> {
        override fun createFromParcel(parcel: Parcel): ProductPrice {
            return ProductPrice(parcel)
        }

        override fun newArray(size: Int): Array<ProductPrice?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Compares all six fields, including selling and addOn, which have no public getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPrice) return false

        if (currencySymbol != other.currencySymbol) return false
        if (selling != other.selling) return false
        if (currencyCode != other.currencyCode) return false
        if (addOn != other.addOn) return false
        if (effective != other.effective) return false
        if (marked != other.marked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencySymbol?.hashCode() ?: 0
        result = 31 * result + (selling?.hashCode() ?: 0)
        result = 31 * result + (currencyCode?.hashCode() ?: 0)
        result = 31 * result + (addOn?.hashCode() ?: 0)
        result = 31 * result + (effective?.hashCode() ?: 0)
        result = 31 * result + (marked?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPrice(currencySymbol=$currencySymbol, selling=$selling, currencyCode=$currencyCode, addOn=$addOn, effective=$effective, marked=$marked)"
    }


}
