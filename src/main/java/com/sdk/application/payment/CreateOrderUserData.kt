/*
 * Carries the user and order details for creating a payment order: method, aggregator, customer
 * and order ids, contact, currency, callback URL, amount and email, mapped from JSON by Gson. It
 * is parcelled in declaration order as nine strings and one nullable Double, and only the Double
 * has a presence flag. CreateOrderUserDataCreator reads the same sequence, so any new constructor
 * field must be written and read at matching positions.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CreateOrderUserData(
    @SerializedName("method") private val method: kotlin.String? = null,
    @SerializedName("aggregator") private val aggregator: kotlin.String? = null,
    @SerializedName("customer_id") private val customerId: kotlin.String? = null,
    @SerializedName("contact") private val contact: kotlin.String? = null,
    @SerializedName("merchant_order_id") private val merchantOrderId: kotlin.String? = null,
    @SerializedName("order_id") private val orderId: kotlin.String? = null,
    @SerializedName("currency") private val currency: kotlin.String? = null,
    @SerializedName("callback_url") private val callbackUrl: kotlin.String? = null,
    @SerializedName("amount") private val amount: kotlin.Double? = null,
    @SerializedName("email") private val email: kotlin.String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<CreateOrderUserData> = CreateOrderUserDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(method)
        out.writeString(aggregator)
        out.writeString(customerId)
        out.writeString(contact)
        out.writeString(merchantOrderId)
        out.writeString(orderId)
        out.writeString(currency)
        out.writeString(callbackUrl)
        // The flag keeps null apart from zero. A null amount writes only 0, while 0.0 writes 1 and
        // then the double 0.0.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(email)
    }

    class CreateOrderUserDataCreator : Parcelable.Creator<CreateOrderUserData> {
        override fun createFromParcel(parcel: Parcel): CreateOrderUserData {
            return CreateOrderUserData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, ready for the Parcelable
         * framework to fill.
         */
        override fun newArray(size: Int): Array<CreateOrderUserData?> {
            return arrayOfNulls(size)
        }
    }
}
