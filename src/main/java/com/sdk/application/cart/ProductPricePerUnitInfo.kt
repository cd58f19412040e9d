/*
 * Wraps a base and an optional converted ProductPricePerUnit for Gson and Parcel transport, with
 * only base public. Each nested record is serialized behind a presence int, and the field layout
 * comes from ProductPricePerUnit, so any change there also changes this class's parcel format.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductPricePerUnitInfo(
    @SerializedName("base")
    val base: ProductPricePerUnit?,
    @SerializedName("converted")
    private val converted: ProductPricePerUnit?,
) : Parcelable {
    /**
     * Each flag is read before deciding whether to call ProductPricePerUnit.CREATOR. A flag of 0
     * gives null without consuming further data, and any other value parses a full nested record.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ProductPricePerUnit.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProductPricePerUnit.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base goes first and converted second, matching the order in which the constructor
        // assigns them.
        base.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags)} }
        converted.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags)} }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPricePerUnitInfo> {
        override fun createFromParcel(parcel: Parcel): ProductPricePerUnitInfo {
            return ProductPricePerUnitInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductPricePerUnitInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPricePerUnitInfo) return false

        if (base != other.base) return false
        if (converted != other.converted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = base?.hashCode() ?: 0
        result = 31 * result + (converted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPricePerUnitInfo(base=$base, converted=$converted)"
    }


}
