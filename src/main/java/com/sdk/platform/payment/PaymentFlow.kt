package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class PaymentFlow : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentFlow> {
        override fun createFromParcel(parcel: Parcel): PaymentFlow {
            return PaymentFlow()
        }

        override fun newArray(size: Int): Array<PaymentFlow?> {
            return arrayOfNulls(size)
        }
    }
}
