/*
 * Wraps only the payment option list and encodes it the same way PaymentOptionAndFlow does.
 * writeToParcel writes a null flag, then the size and the entries, and the creator reads them back
 * in that order.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentOptions(
    @SerializedName("payment_option") private val paymentOption : ArrayList<RootPaymentMode>? = null
):Parcelable{
    class PaymentOptionsCreator : Parcelable.Creator<PaymentOptions> {
        // An int flag of 0 means the list is null, otherwise its size and elements follow
        override fun createFromParcel(parcel: Parcel): PaymentOptions {
            val list: ArrayList<RootPaymentMode>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // An empty list is written as flag 1 and size 0, so it comes back as an empty list
                // rather than null.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(RootPaymentMode.CREATOR.createFromParcel(parcel))
                }
            }
            return PaymentOptions(list)
        }

        override fun newArray(size: Int): Array<PaymentOptions?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (paymentOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(paymentOption.size)
                for (it in paymentOption) {
                    it.writeToParcel(out, flags)
                }
            }
        }

    }
    companion object {
        /**
         * This is the static field the Android framework reads when it rebuilds PaymentOptions
         * from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptions> = PaymentOptionsCreator()
    }
}
