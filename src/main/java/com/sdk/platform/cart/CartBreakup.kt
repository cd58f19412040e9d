/*
 * Groups the parts of a cart price breakdown parsed from JSON: a coupon part, a list of display
 * lines, loyalty points and a raw part. It passes them on Android as a Parcelable. Each part is
 * written as a 0/1 presence flag, and a present part then writes itself through its own
 * writeToParcel. The creator reads the same flags and hands the parcel to each nested CREATOR in
 * the same order. Every nested type must read exactly what it wrote, or every later field is
 * misread.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartBreakup(
        @SerializedName("coupon") private val coupon: CouponBreakup?,
        @SerializedName("display") private val display: ArrayList<DisplayBreakup>?,
        @SerializedName("loyalty_points") private val loyaltyPoints: LoyaltyPoints?,
        @SerializedName("raw") private val raw: RawBreakup?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.coupon.writeToParcel(dest, flags)
        }
        if (display == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the creator knows how many DisplayBreakup
            // records follow. An empty list writes 1 then 0 and comes back as an empty list, not
            // null.
            dest.writeInt(display.size)
            for (breakup in display) {
                breakup.writeToParcel(dest, flags)
            }
        }
        if (loyaltyPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loyaltyPoints.writeToParcel(dest, flags)
        }
        if (raw == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            raw.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartBreakup> = CartBreakupCreator()
    }

    class CartBreakupCreator : Parcelable.Creator<CartBreakup> {
        override fun createFromParcel(source: Parcel): CartBreakup {
            return CartBreakup(
                    if (source.readInt() == 0) null
                    else CouponBreakup.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null
                    else ArrayList<DisplayBreakup>().apply {
                        // The size is read once, before the first element, so a stored size of 3
                        // makes three nested reads before the loyalty points flag.
                        for (index in 0 until source.readInt()) {
                            this.add(DisplayBreakup.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null
                    else LoyaltyPoints.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null
                    else RawBreakup.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<CartBreakup?> {
            return arrayOfNulls(size)
        }
    }

}
