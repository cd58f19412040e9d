/*
 * Describes how a payment is routed: an optional PaymentOptionAndFlow, a success flag, a free-form
 * payment breakup map and a list of AdvancePaymentObject entries, filled from JSON by Gson and
 * carried through a Parcel. Every nullable field is preceded by a 0/1 presence flag. The map and
 * the list also write their size, so the constructor knows how many entries to read back.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.sdk.application.payment.AdvancePaymentObject

data class PaymentModeRouteResponse(
    @SerializedName("payment_options")
    private var paymentOptions: PaymentOptionAndFlow?,
    @SerializedName("success")
    private var success: Boolean?,
    @SerializedName("payment_breakup")
    private var paymentBreakup: HashMap<String, Any?>?,
    @SerializedName("advance_payment")
    private var advancePayment: ArrayList<AdvancePaymentObject>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PaymentOptionAndFlow.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // The map is encoded as its size followed by key and value pairs. A breakup of
            // {"total": 100} makes writeToParcel emit flag 1, size 1, "total", then 100 tagged by
            // writeValue.
            HashMap<String, Any?>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    val key = parcel.readString()
                    // readValue decodes the type tag that writeValue stored, using this class's
                    // loader for any Parcelable or custom values.
                    val value = parcel.readValue(PaymentModeRouteResponse::class.java.classLoader)
                    // Keys are stored as read, a null key included
                    @Suppress("UNCHECKED_CAST")
                    val entries = this as HashMap<String?, Any?>
                    entries.put(key, value)
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            // Advance payments have no per-item null flag, so exactly size items are rebuilt in
            // order by the CREATOR of AdvancePaymentObject.
            ArrayList<AdvancePaymentObject>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(AdvancePaymentObject.CREATOR.createFromParcel(parcel))
                }
            }
        } else null

    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentOptions!!.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success!!) 1 else 0)
        }

        paymentBreakup?.let { breakup ->
            parcel.writeInt(1)
            parcel.writeInt(breakup.size)
            for (entry in breakup.entries) {
                parcel.writeString(entry.key)
                // writeValue accepts only the value types Parcel supports, so breakup values must
                // be such types.
                parcel.writeValue(entry.value)
            }
        } ?: parcel.writeInt(0)

        advancePayment?.let { payments ->
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            for (payment in payments) {
                payment.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

    }

    companion object CREATOR : Parcelable.Creator<PaymentModeRouteResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentModeRouteResponse {
            return PaymentModeRouteResponse(parcel)
        }

        override fun newArray(size: Int): Array<PaymentModeRouteResponse?> {
            return arrayOfNulls(size)
        }
    }
}
