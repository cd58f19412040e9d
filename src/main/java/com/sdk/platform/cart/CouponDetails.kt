/*
 * Coupon code with two optional discount amounts, filled by Gson and passed through a Parcel. Each
 * nullable Double goes out as an Int flag, 0 for null and 1 for present, followed by the value
 * only if present; the Parcel constructor reads flags and values back in this same order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponDetails(
    @SerializedName("discount_total_quantity")
    private val discountTotalQuantity: Double?=null,

    @SerializedName("discount_single_quantity")
    private val discountSingleQuantity: Double?=null,

    @SerializedName("code")
    private val code: String?=null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null amount writes only its 0 flag, so a CouponDetails with both amounts null writes
        // 0, 0, then the code string.
        if(discountTotalQuantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discountTotalQuantity)
        }
        if(discountSingleQuantity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(discountSingleQuantity)
        }
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponDetails> {
        override fun createFromParcel(parcel: Parcel): CouponDetails {
            return CouponDetails(parcel)
        }

        override fun newArray(size: Int): Array<CouponDetails?> {
            return arrayOfNulls(size)
        }
    }
}
