/*
 * Holds a coupon action's date and transaction mode as optional strings from JSON and moves them
 * across Android parcels. The parcel layout is just the two strings, actionDate then txnMode, with
 * null carried by writeString itself.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponAction constructor(
    @SerializedName("action_date")
    private var actionDate: String?,
    @SerializedName("txn_mode")
    private var txnMode: String?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<CouponAction> {
        override fun createFromParcel(parcel: Parcel): CouponAction {

            val actionDate = parcel.readString()
            // This must stay in the same order that writeToParcel writes.
            val txnMode = parcel.readString()

            return CouponAction(
                actionDate = actionDate,
                txnMode = txnMode
            )
        }

        override fun newArray(size: Int): Array<CouponAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(actionDate)
        out.writeString(txnMode)
    }
}
