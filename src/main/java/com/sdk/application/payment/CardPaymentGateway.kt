/*
 * Holds the gateway's api, aggregator and customer id, mapped from JSON by Gson, and makes them
 * Parcelable. The three strings are written and read in one fixed order, so swapping two writes
 * would silently swap the values a reader gets.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CardPaymentGateway(
    @SerializedName("api") private val api: kotlin.String? = null,
    @SerializedName("aggregator") private val aggregator: kotlin.String? = null,
    @SerializedName("customer_id") private val customerId: kotlin.String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<CardPaymentGateway> = CardPaymentGatewayCreator()
    }

    class CardPaymentGatewayCreator : Parcelable.Creator<CardPaymentGateway> {
        override fun createFromParcel(parcel: Parcel): CardPaymentGateway {
            // The three strings are read in write order. A string written as null reads back as
            // null, so these fields need no presence flags.
            return CardPaymentGateway(
                parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CardPaymentGateway?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(api)
        out.writeString(aggregator)
        out.writeString(customerId)
    }

}
