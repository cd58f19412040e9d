package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class PaymentCustomConfigCustomerSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCustomConfigCustomerSchema> {
        override fun createFromParcel(parcel: Parcel): PaymentCustomConfigCustomerSchema {
            return PaymentCustomConfigCustomerSchema()
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigCustomerSchema?> {
            return arrayOfNulls(size)
        }
    }
}
