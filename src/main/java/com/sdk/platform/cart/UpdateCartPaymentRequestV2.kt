/*
 * Extends the payment update request with an optional list of payment methods, sent as JSON
 * through Gson and parceled for use across Android components. The six strings are written first,
 * followed by a presence int, a count, and each method's fields inline. createFromParcel reads the
 * same sequence into locals before calling the constructor.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UpdateCartPaymentRequestV2(
    @SerializedName("address_id")
    private var addressId: String?,
    @SerializedName("payment_mode")
    private var paymentMode: String?,
    @SerializedName("aggregator_name")
    private var aggregatorName: String?,
    @SerializedName("merchant_code")
    private var merchantCode: String?,
    @SerializedName("payment_identifier")
    private var paymentIdentifier: String?,
    @SerializedName("id")
    private var id: String?,
    @SerializedName("payment_methods")
    private var paymentMethods: ArrayList<PaymentMethod>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressId)
        parcel.writeString(paymentMode)
        parcel.writeString(aggregatorName)
        parcel.writeString(merchantCode)
        parcel.writeString(paymentIdentifier)
        parcel.writeString(id)
        val paymentMethods = this.paymentMethods
        if (paymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            // Each method writes directly into this parcel with no length prefix. Its layout must
            // match what PaymentMethod.CREATOR reads, so that the next element starts at the right
            // offset.
            for (i in paymentMethods) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateCartPaymentRequestV2> {
        override fun createFromParcel(parcel: Parcel): UpdateCartPaymentRequestV2 {
            val addressId = parcel.readString()
            val paymentMode = parcel.readString()
            val aggregatorName = parcel.readString()
            val merchantCode = parcel.readString()
            val paymentIdentifier = parcel.readString()
            val id = parcel.readString()
            val list: ArrayList<PaymentMethod>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // A list of three methods is stored as the ints 1 and 3 followed by three method
                // records. An empty list is stored as 1 and 0, and a null list as 0, so empty and
                // null lists stay distinct after the round trip.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(PaymentMethod.CREATOR.createFromParcel(parcel))
                }
            }
            return UpdateCartPaymentRequestV2(
                addressId,
                paymentMode,
                aggregatorName,
                merchantCode,
                paymentIdentifier,
                id,
                list,
            )
        }

        override fun newArray(size: Int): Array<UpdateCartPaymentRequestV2?> {
            return arrayOfNulls(size)
        }
    }

}
