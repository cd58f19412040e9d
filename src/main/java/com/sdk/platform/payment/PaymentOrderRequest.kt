/*
 * Builds the request that links an order and a shipment to a list of payment methods, and parcels
 * it. The list is written as a presence marker, then a count, then each PaymentOrderMethods
 * through its own writeToParcel. createFromParcel reads these pieces back in the same order,
 * between the two id strings.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderRequest(
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("payment_methods") private val paymentMethods: ArrayList<PaymentOrderMethods>?,
    @SerializedName("shipment_id") private val shipmentId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        if (paymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the elements. For example, two methods write 1, 2, then both
            // method bodies, and an empty list writes 1, 0.
            parcel.writeInt(paymentMethods.size)
            val methodList = paymentMethods
            // Elements get no per-element null markers, since the list type holds only non-null
            // PaymentOrderMethods.
            methodList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(shipmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOrderRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderRequest {
            val paymentMethods: ArrayList<PaymentOrderMethods>?
            val orderId = parcel.readString()
            if(parcel.readInt()==0){
                paymentMethods = null
            }
            else {
                // The length sets both the capacity and the loop count, so it must equal the size
                // written by writeToParcel.
                val length = parcel.readInt()
                paymentMethods = ArrayList<PaymentOrderMethods>(length)
                for (index in 0 until length) {
                    paymentMethods.add(PaymentOrderMethods.CREATOR.createFromParcel(parcel))
                }
            }
            val shipmentId = parcel.readString()
            return PaymentOrderRequest(orderId, paymentMethods, shipmentId)
        }

        override fun newArray(size: Int): Array<PaymentOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
