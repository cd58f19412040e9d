/*
 * Holds the six string fields of a request to set a cart's payment option, named for JSON through
 * Gson and parcelled as plain strings. Every field is a nullable String written with writeString,
 * so no presence flags are used and a null reads back as null. The creator reads the six strings
 * by position, so reordering the constructor parameters or the writes without the other silently
 * swaps values.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartPaymentRequest(
        @SerializedName("id") private val id: String?,
        @SerializedName("payment_identifier") private val paymentIdentifier: String?,
        @SerializedName("address_id") private val addressId: String?,
        @SerializedName("merchant_code") private val merchantCode: String?,
        @SerializedName("aggregator_name") private val aggregatorName: String?,
        @SerializedName("payment_mode") private val paymentMode: String?
):Parcelable {
    class UpdateCartPaymentRequestCreator : Parcelable.Creator<UpdateCartPaymentRequest> {
        override fun createFromParcel(parcel: Parcel) = UpdateCartPaymentRequest(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
        )

        override fun newArray(size: Int): Array<UpdateCartPaymentRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCartPaymentRequest> = UpdateCartPaymentRequestCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The write order id, paymentIdentifier, addressId, merchantCode, aggregatorName,
            // paymentMode matches the argument order in createFromParcel.
            writeString(id)
            writeString(paymentIdentifier)
            writeString(addressId)
            writeString(merchantCode)
            writeString(aggregatorName)
            writeString(paymentMode)
        }
    }
}
