/*
 * Holds the result of a charge call, bound from JSON by Gson: status, cart and order ids, success,
 * aggregator, message and delivery address id. It is parcelled in declaration order as strings,
 * except that the nullable success Boolean is written between cartId and aggregator as a presence
 * flag plus a value. The creator reads the same sequence, so both sides must change together.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ChargeCustomerResponse(
    @SerializedName("status") private val status: kotlin.String? = null,
    @SerializedName("cart_id") private val cartId: kotlin.String? = null,
    @SerializedName("success") private val success: kotlin.Boolean? = null,
    @SerializedName("aggregator") private val aggregator: kotlin.String? = null,
    @SerializedName("message") private val message: kotlin.String? = null,
    @SerializedName("order_id") private val orderId: kotlin.String? = null,
    @SerializedName("delivery_address_id") private val deliveryAddressId: kotlin.String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<ChargeCustomerResponse> = ChargeCustomerResponseCreator()
    }

    class ChargeCustomerResponseCreator : Parcelable.Creator<ChargeCustomerResponse> {
        override fun createFromParcel(parcel: Parcel): ChargeCustomerResponse {
            return ChargeCustomerResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargeCustomerResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(cartId)
        // The flag is always written, and the value int follows only when success is non-null. For
        // example, success = false writes 1 then 0.
        out.writeInt(if (success == null) 0 else 1)
        success?.also { out.writeInt(if (success) 1 else 0) }
        out.writeString(aggregator)
        out.writeString(message)
        out.writeString(orderId)
        out.writeString(deliveryAddressId)
    }
}
