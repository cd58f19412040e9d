/*
 * Holds the order data block that Gson reads from ten JSON keys and flattens it into a Parcel for
 * passing between Android components. Nine fields are strings written with writeString, which
 * encodes null itself, so they need no marker. Only amount, a nullable Double, gets a 0/1 presence
 * int. createFromParcel rebuilds the object by reading fields in exactly the order writeToParcel
 * wrote them, so the two sequences must stay in step.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderData(
    @SerializedName("contact") private val contact: String?,
    @SerializedName("aggregator") private val aggregator: String?,
    @SerializedName("amount") private val amount: Double?,
    @SerializedName("customer_id") private val customerId: String?,
    @SerializedName("currency") private val currency: String?,
    @SerializedName("email") private val email: String?,
    @SerializedName("callback_url") private val callbackUrl: String?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("method") private val method: String?,
    @SerializedName("merchant_order_id") private val merchantOrderId: String?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contact)
        parcel.writeString(aggregator)
        // For example, amount=250.0 writes 1 then 250.0, while null writes only 0 and the reader
        // then skips readDouble.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(customerId)
        parcel.writeString(currency)
        parcel.writeString(email)
        parcel.writeString(callbackUrl)
        parcel.writeString(orderId)
        parcel.writeString(method)
        parcel.writeString(merchantOrderId)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOrderData> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderData {
            return PaymentOrderData(
                contact = parcel.readString(),
                aggregator = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                customerId = parcel.readString(),
                currency = parcel.readString(),
                email = parcel.readString(),
                callbackUrl = parcel.readString(),
                orderId = parcel.readString(),
                method = parcel.readString(),
                merchantOrderId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
