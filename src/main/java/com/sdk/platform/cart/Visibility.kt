/*
 * Holds two optional yes-or-no settings, couponList and pdp, for Gson and Parcel transfer. Each is
 * written as a presence flag, then 1 for true or 0 for false, and read back in the same order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Visibility(
    @SerializedName("coupon_list") val couponList: Boolean?,
    @SerializedName("pdp") val pdp: Boolean?,
) : Parcelable {
    /**
     * A present field takes two ints, so the parcel 1,0,0 gives couponList false and pdp null,
     * which differs from a lone 0 flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (couponList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (couponList) 1 else 0)
        }
        if (pdp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pdp) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Visibility> {
        override fun createFromParcel(parcel: Parcel): Visibility {
            return Visibility(parcel)
        }

        override fun newArray(size: Int): Array<Visibility?> {
            return arrayOfNulls(size)
        }
    }
}
