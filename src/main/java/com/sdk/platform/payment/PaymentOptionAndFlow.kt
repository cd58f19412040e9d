/*
 * Holds the payment option list, payment flow and default selection that Gson maps from the
 * payment_option, payment_flows and payment_default_selection keys, and passes them between
 * Android components as a Parcelable. writeToParcel writes each field behind a presence flag in a
 * fixed order, and the creator reads them back in that same order, so the two must always change
 * together.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentOptionAndFlow(
    @SerializedName("payment_option") private val paymentOption : ArrayList<RootPaymentMode>? = null,
    @SerializedName("payment_flows") private val paymentFlows : PaymentFlow? = null,
    @SerializedName("payment_default_selection") private val paymentDefaultSelection : PaymentDefaultSelection? = null

):Parcelable{
    /**
     * Parcel data is read by position, so the reads here must follow writeToParcel exactly:
     * options first, then flow, then selection.
     */
    class PaymentOptionAndFlowCreator : Parcelable.Creator<PaymentOptionAndFlow> {
        // Each field is preceded by an int flag: 0 means null, anything else means a value follows
        override fun createFromParcel(parcel: Parcel): PaymentOptionAndFlow {
            val list: ArrayList<RootPaymentMode>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // For a list of three modes the parcel holds 1, 3, then three RootPaymentMode
                // records, and each record is read by its own creator.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(RootPaymentMode.CREATOR.createFromParcel(parcel))
                }
            }
            val flow = if (parcel.readInt() == 0) null else PaymentFlow.CREATOR.createFromParcel(parcel)
            // This tests the flag with != 0 where the line above uses == 0, but the outcome is the
            // same: a zero flag yields null.
            val selection = if (parcel.readInt() != 0) PaymentDefaultSelection.CREATOR.createFromParcel(parcel) else null
            return PaymentOptionAndFlow(list, flow, selection)
        }

        override fun newArray(size: Int): Array<PaymentOptionAndFlow?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (paymentOption == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes after the presence flag so that the reader knows how many entries
                // to read.
                writeInt(paymentOption.size)
                for (it in paymentOption) {
                    it.writeToParcel(out, flags)
                }
            }
            if (paymentFlows == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentFlows.writeToParcel(out, flags)
            }
            if (paymentDefaultSelection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentDefaultSelection.writeToParcel(out, flags)
            }
        }

    }
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentOptionAndFlow> = PaymentOptionAndFlowCreator()
    }
}
