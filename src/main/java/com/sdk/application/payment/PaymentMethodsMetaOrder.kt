/*
 * Carries the same three optional strings as the payment method meta type, under the same JSON
 * keys, but as a separate class for order data. It parcels them in a fixed order through
 * writeToParcel and its nested creator. Each field may be null, and a null is restored as null.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethodsMetaOrder(
    @SerializedName("merchant_code")
    private var merchantCode: String? = null,

    @SerializedName("payment_gateway")
    private var paymentGateway: String? = null,

    @SerializedName("payment_identifier")
    private var paymentIdentifier: String?=null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the contract with createFromParcel. Swapping two lines here would
     * silently swap those values when the object is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchantCode)
        out.writeString(paymentGateway)
        out.writeString(paymentIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsMetaOrder> = PaymentMethodsMetaOrderCreator()
    }

    class PaymentMethodsMetaOrderCreator : Parcelable.Creator<PaymentMethodsMetaOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsMetaOrder {
            // Positional reads follow the write order merchantCode, paymentGateway,
            // paymentIdentifier. A missing string comes back as null.
            return PaymentMethodsMetaOrder(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMethodsMetaOrder?> {
            return arrayOfNulls(size)
        }
    }
}
