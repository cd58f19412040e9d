/*
 * Carries an order's payment method list, order id and shipment id, mapped to JSON keys by Gson
 * annotations, and copies them through an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: method list, order id, then
 * shipment id.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.payment.PaymentOrderMethods

data class PaymentOrderRequest(
	@SerializedName("payment_methods")
	private var paymentMethods: ArrayList<PaymentOrderMethods>?,
	@SerializedName("order_id")
	private var orderId: String?,
	@SerializedName("shipment_id")
	private var shipmentId: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0 marks a null list. Otherwise the code writes 1, then the count, then each
		// element, so an empty list (1, 0) reads back as empty rather than null.
		paymentMethods.let {
			if (it == null) parcel.writeInt(0)
			else {
				parcel.writeInt(1)
				parcel.writeInt(it.size)
				it.forEach { paymentMethod ->
					paymentMethod.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(orderId)
		parcel.writeString(shipmentId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentOrderRequest> {
		override fun createFromParcel(parcel: Parcel): PaymentOrderRequest {
			return PaymentOrderRequest(
					parcel.let {
						if (it.readInt() == 0) {
							null
						} else {
							val length = it.readInt()
							ArrayList<PaymentOrderMethods>(length).apply {
								// Reads exactly the number of elements written earlier, each
								// through the element type's own creator, which must consume what
								// its writeToParcel wrote.
								for (i in 0 until length) add(PaymentOrderMethods.CREATOR.createFromParcel(it))
							}
						}
					},
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PaymentOrderRequest?> {
			return arrayOfNulls(size)
		}
	}

}
