/*
 * Carries three optional payment method strings (merchant code, gateway and identifier) that Gson
 * fills from the JSON, and passes them through an Android Parcel. writeToParcel and the nested
 * creator handle the strings in the same fixed order. Null strings round-trip as null.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentMethodsMeta(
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
     * The order here must match the constructor arguments read in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchantCode)
        out.writeString(paymentGateway)
        out.writeString(paymentIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodsMeta> = PaymentMethodsMetaCreator()
    }

    class PaymentMethodsMetaCreator : Parcelable.Creator<PaymentMethodsMeta> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodsMeta {
            // The three reads are evaluated left to right, which rebuilds merchantCode,
            // paymentGateway and paymentIdentifier in the order they were written.
            return PaymentMethodsMeta(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentMethodsMeta?> {
            return arrayOfNulls(size)
        }
    }
}
