/*
 * Bundles the fields of a payment status update (status, transaction and order ids, method, device
 * id, aggregator, customer id, contact, vpa, currency, amount and email) and moves them through an
 * Android Parcel. Eleven strings are written in declaration order, then the amount behind a
 * presence flag, then the email. createFromParcel reads them back in the identical sequence
 * because a Parcel carries no field names.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusUpdateRequest(
	@SerializedName("status")
	private var status: String?,
	@SerializedName("merchant_transaction_id")
	private var merchantTransactionId: String?,
	@SerializedName("method")
	private var method: String?,
	@SerializedName("device_id")
	private var deviceId: String?,
	@SerializedName("aggregator")
	private var aggregator: String?,
	@SerializedName("customer_id")
	private var customerId: String?,
	@SerializedName("contact")
	private var contact: String?,
	@SerializedName("merchant_order_id")
	private var merchantOrderId: String?,
	@SerializedName("vpa")
	private var vpa: String?,
	@SerializedName("order_id")
	private var orderId: String?,
	@SerializedName("currency")
	private var currency: String?,
	@SerializedName("amount")
	private var amount: Int?,
	@SerializedName("email")
	private var email: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(merchantTransactionId)
		parcel.writeString(method)
		parcel.writeString(deviceId)
		parcel.writeString(aggregator)
		parcel.writeString(customerId)
		parcel.writeString(contact)
		parcel.writeString(merchantOrderId)
		parcel.writeString(vpa)
		parcel.writeString(orderId)
		parcel.writeString(currency)
		// A plain int has no null form, so a leading 0 flags a null amount. An amount of 0 writes
		// 1, 0 and reads back as 0, not null.
		amount.let {
			if (it == null)
				parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it)
			}
		}
		parcel.writeString(email)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentStatusUpdateRequest> {
		override fun createFromParcel(parcel: Parcel): PaymentStatusUpdateRequest {
			// Swapping any two of these readString calls would silently mix up fields, since all
			// strings share one type and nothing checks their order.
			return PaymentStatusUpdateRequest(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PaymentStatusUpdateRequest?> {
			return arrayOfNulls(size)
		}
	}

}
