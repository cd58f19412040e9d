/*
 * Holds the payment identifier, merchant code and gateway name for an order. Gson deserialises it
 * from JSON, and it is made Parcelable by writing the three strings in a fixed order.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethodsMetaOrder(
    @SerializedName("payment_identifier")
    private var paymentIdentifier: String?,
    @SerializedName("merchant_code")
    private var merchantCode: String?,
    @SerializedName("payment_gateway")
    private var paymentGateway: String?
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them. A null string survives the
     * round trip because writeString and readString both handle null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIdentifier)
        parcel.writeString(merchantCode)
        parcel.writeString(paymentGateway)
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodsMetaOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsMetaOrder {
            return PaymentMethodsMetaOrder(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodsMetaOrder?> {
            return arrayOfNulls(size)
        }
    }
}
