/*
 * Wraps the reply to a payment order: message, success flag, confirm and callback URLs, status
 * code, order id and a nested PaymentOrderData. Gson maps it from JSON, and it is passed between
 * components as a Parcelable. Strings go through writeString, which records null itself, while
 * success, statusCode and data each get a 0/1 marker first. createFromParcel reads the same seven
 * slots in the same order. The nested data is read by PaymentOrderData.CREATOR, so that class's
 * reader must match its writer.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderResponse(
    @SerializedName("message") private val message: String?,
    @SerializedName("success") private val success: Boolean?,
    @SerializedName("payment_confirm_url") private val paymentConfirmUrl: String?,
    @SerializedName("callback_url") private val callbackUrl: String?,
    @SerializedName("status_code") private val statusCode: Int?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("data") private val data: PaymentOrderData?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, success=true writes 1, 1, and null writes a single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(paymentConfirmUrl)
        parcel.writeString(callbackUrl)
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Int needs the marker before writeInt; e.g. statusCode=200 writes 1, 200.
            parcel.writeInt(statusCode)
        }
        parcel.writeString(orderId)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Data is the last slot, so its nested fields end this record in the parcel.
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentOrderResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderResponse {
            val message = parcel.readString()
            val success: Boolean?
            if (parcel.readInt() == 0) {
                success = null
            } else {
                success = parcel.readInt() != 0
            }
            val paymentConfirmUrl = parcel.readString()
            val callbackUrl = parcel.readString()
            val statusCode: Int?
            if (parcel.readInt() == 0) {
                statusCode = null
            } else {
                statusCode = parcel.readInt()
            }
            val orderId = parcel.readString()
            // Starts as null and is replaced only when the marker is nonzero, giving the same
            // result as the if/else form used for the other nullable fields.
            var data: PaymentOrderData? = null
            // Any nonzero marker counts as present, which covers the 1 written by writeToParcel.
            if (parcel.readInt() != 0) {
                data = PaymentOrderData.CREATOR.createFromParcel(parcel)
            }
            return PaymentOrderResponse(message, success, paymentConfirmUrl, callbackUrl, statusCode, orderId, data)
        }

        override fun newArray(size: Int): Array<PaymentOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

}
