package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

/**
 * The models of this package hold it and parcel it; no code reads a field of it, so it has none.
 */
class PaymentCustomConfigCustomerRequestSchema : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentCustomConfigCustomerRequestSchema> {
        override fun createFromParcel(parcel: Parcel): PaymentCustomConfigCustomerRequestSchema {
            return PaymentCustomConfigCustomerRequestSchema()
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigCustomerRequestSchema?> {
            return arrayOfNulls(size)
        }
    }
}
