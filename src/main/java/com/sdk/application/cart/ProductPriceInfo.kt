/*
 * Pairs a base price with an optional converted price, both ProductPrice, and parcels them by
 * delegating to ProductPrice. Each nested price is written as a 1 or 0 presence int followed, when
 * present, by that price's own fields. The Parcel constructor reads them back in the same order
 * through ProductPrice.CREATOR. Only base is public.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ProductPriceInfo(
    @SerializedName("base")
    val base: ProductPrice?,
    @SerializedName("converted")
    private val converted: ProductPrice?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else ProductPrice.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else ProductPrice.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Base must be written before converted, because the constructor reads the first
        // flag-and-price pair into base.
        base.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        converted.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductPriceInfo> {
        override fun createFromParcel(parcel: Parcel): ProductPriceInfo {
            return ProductPriceInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductPriceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPriceInfo) return false

        if (base != other.base) return false
        if (converted != other.converted) return false

        return true
    }

    /**
     * The hash delegates to ProductPrice.hashCode, so two infos with equal nested prices hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = base?.hashCode() ?: 0
        result = 31 * result + (converted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPriceInfo(base=$base, converted=$converted)"
    }


}
