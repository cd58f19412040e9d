/*
 * Holds a payment order reply (confirm and callback URLs, order id, success flag, status code,
 * nested data and message) and copies it through an Android Parcel. Each nullable non-string field
 * is preceded by a presence int, so createFromParcel reads the flag first and reads the value only
 * when the flag is nonzero. Both methods must keep the same field order.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.payment.PaymentOrderData

data class PaymentOrderResponse(
	@SerializedName("payment_confirm_url")
	private var paymentConfirmUrl: String?,
	@SerializedName("callback_url")
	private var callbackUrl: String?,
	@SerializedName("order_id")
	private var orderId: String?,
	@SerializedName("success")
	private var success: Boolean?,
	@SerializedName("status_code")
	private var statusCode: Int?,
	@SerializedName("data")
	private var `data`: PaymentOrderData?,
	@SerializedName("message")
	private var message: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(paymentConfirmUrl)
		parcel.writeString(callbackUrl)
		parcel.writeString(orderId)
		// A Boolean takes two ints: null writes 0, false writes 1, 0, and true writes 1, 1.
		success.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(if (it) 1 else 0)
			}
		}
		statusCode.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		// The nested data object writes itself after the presence flag, so its bytes sit between
		// the status code and the message.
		`data`.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentOrderResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentOrderResponse {
			// Kotlin evaluates arguments left to right, so each flag-and-value read consumes
			// exactly what writeToParcel produced for that field.
			return PaymentOrderResponse(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readInt().let { if (it == 0) null else PaymentOrderData.CREATOR.createFromParcel(parcel) },
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PaymentOrderResponse?> {
			return arrayOfNulls(size)
		}
	}
}
