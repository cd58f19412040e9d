/*
 * Holds a payment initialization reply whose fields Gson fills from the JSON keys in the
 * SerializedName annotations, and moves it through an Android Parcel. writeToParcel writes all
 * seventeen fields in declaration order, and the creator reads them back in exactly that order.
 * Nullable Boolean and Int fields travel as a presence flag followed by the value, so a null
 * survives the round trip. Adding, removing or reordering a field means changing both lists
 * together.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInitializationResponse(

    @SerializedName("status")
    private var status: String ? = null,

    @SerializedName("razorpay_payment_id")
    private var razorpayPaymentId: String ? = null,

    @SerializedName("aggregator_order_id")
    private var aggregatorOrderId: String ? = null,

    @SerializedName("method")
    private var method: String ? = null,

    @SerializedName("success")
    private var success: Boolean ? = null,

    @SerializedName("upi_poll_url")
    private var upiPollUrl: String ? = null,

    @SerializedName("virtual_id")
    private var virtualId: String ? = null,

    @SerializedName("device_id")
    private var deviceId: String ? = null,

    @SerializedName("polling_url")
    private var pollingUrl: String ? = null,

    @SerializedName("aggregator")
    private var aggregator: String ? = null,

    @SerializedName("merchant_order_id")
    private var merchantOrderId: String ? = null,

    @SerializedName("customer_id")
    private var customerId: String ? = null,

    @SerializedName("vpa")
    private var vpa: String ? = null,

    @SerializedName("currency")
    private var currency: String ? = null,

    @SerializedName("timeout")
    private var timeout: Int ? = null,

    @SerializedName("amount")
    private var amount: Int ? = null,

    @SerializedName("bqr_image")
    private var bqrImage: String ? = null

) : Parcelable{

    /**
     * Builds instances from a Parcel for the CREATOR field; it is stateless, so one instance
     * serves every read.
     */
    class PaymentInitializationResponseCreator : Parcelable.Creator<PaymentInitializationResponse>{
        override fun createFromParcel(parcel: Parcel): PaymentInitializationResponse {
            // Arguments are positional and must mirror writeToParcel. One read out of place shifts
            // every later field onto the wrong data.
            return PaymentInitializationResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                boolFromByte(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                intFromByte(parcel),
                intFromByte(parcel),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentInitializationResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the presence flag written by intToByte, and the value only when the flag is
         * non-zero. A written null is a single 0, so nothing more is read for it.
         */
        private fun intFromByte(p: Parcel): Int?{
            return if(p.readInt()==0) null else p.readInt()
        }

        /**
         * Same flag scheme as intFromByte. After a flag of 1, a stored 1 gives true and a stored 0
         * gives false.
         */
        private fun boolFromByte(p: Parcel): Boolean?{
            return if(p.readInt()==0) null else p.readInt()!=0
        }

    }
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is ignored. Each field is written unconditionally, in the order
     * createFromParcel expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(razorpayPaymentId)
        out.writeString(aggregatorOrderId)
        out.writeString(method)
        boolToByte(out, success)
        out.writeString(upiPollUrl)
        out.writeString(virtualId)
        out.writeString(deviceId)
        out.writeString(pollingUrl)
        out.writeString(aggregator)
        out.writeString(merchantOrderId)
        out.writeString(customerId)
        out.writeString(vpa)
        out.writeString(currency)
        intToByte(out, timeout)
        intToByte(out, amount)
        out.writeString(bqrImage)
    }

    /**
     * Null writes one int, 0. true writes 1 then 1, and false writes 1 then 0, so false is kept
     * distinct from null.
     */
    private fun boolToByte(p: Parcel, b: Boolean?){
        if(b==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt((if(b) 1 else 0))
        }
    }

    /**
     * For example, an amount of 500 writes 1 then 500, while a null amount writes only 0.
     */
    private fun intToByte(p: Parcel, b: Int?){
        if(b==null){
            p.writeInt(0)
        }else{
            p.writeInt(1)
            p.writeInt(b)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInitializationResponse> = PaymentInitializationResponseCreator()
    }
}
