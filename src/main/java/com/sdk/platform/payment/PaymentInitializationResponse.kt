/*
 * Carries the result of starting a payment. Gson fills the private nullable fields from the
 * snake_case JSON keys named in SerializedName, and the class can be written to and rebuilt from
 * an Android Parcel. A Parcel stores no field names, so writeToParcel and the Parcel constructor
 * must walk all seventeen fields in the same order, and changing one side alone shifts every later
 * read. Each nullable Int and Boolean field gets a presence flag ahead of its value.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInitializationResponse(
    @SerializedName("razorpay_payment_id")
    private var razorpayPaymentId: String?,
    @SerializedName("device_id")
    private var deviceId: String?,
    @SerializedName("upi_poll_url")
    private var upiPollUrl: String?,
    @SerializedName("customer_id")
    private var customerId: String?,
    @SerializedName("polling_url")
    private var pollingUrl: String?,
    @SerializedName("vpa")
    private var vpa: String?,
    @SerializedName("aggregator")
    private var aggregator: String?,
    @SerializedName("currency")
    private var currency: String?,
    @SerializedName("merchant_order_id")
    private var merchantOrderId: String?,
    @SerializedName("amount")
    private var amount: Int?,
    @SerializedName("timeout")
    private var timeout: Int?,
    @SerializedName("virtual_id")
    private var virtualId: String?,
    @SerializedName("bqr_image")
    private var bqrImage: String?,
    @SerializedName("aggregator_order_id")
    private var aggregatorOrderId: String?,
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("status")
    private var status: String?,
    @SerializedName("method")
    private var method: String?,

) : Parcelable {
    /**
     * Reads back in exactly the writeToParcel order. For amount, timeout and success the first
     * readInt is the presence flag, and only a nonzero flag triggers the second read.
     */
    constructor(parcel: Parcel) : this(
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(razorpayPaymentId)
        parcel.writeString(deviceId)
        parcel.writeString(upiPollUrl)
        parcel.writeString(customerId)
        parcel.writeString(pollingUrl)
        parcel.writeString(vpa)
        parcel.writeString(aggregator)
        parcel.writeString(currency)
        parcel.writeString(merchantOrderId)
        // A null Int is written as a lone 0, otherwise as 1 followed by the value: amount 500
        // becomes 1, 500, and the reader consumes both.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount!!)
        }
        if (timeout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeout!!)
        }
        parcel.writeString(virtualId)
        parcel.writeString(bqrImage)
        parcel.writeString(aggregatorOrderId)
        // Booleans use the same flag and then store true as 1 and false as 0, so true writes 1, 1,
        // false writes 1, 0, and null writes just 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }
        parcel.writeString(status)
        parcel.writeString(method)

    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that Parcel looks up when
     * unparcelling. newArray returns an array of nulls to be filled.
     */
    companion object CREATOR : Parcelable.Creator<PaymentInitializationResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentInitializationResponse {
            return PaymentInitializationResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInitializationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
