/*
 * Carries a payment-options reply across Android component or process boundaries as a Parcelable,
 * with Gson mapping its three JSON keys onto the private fields. writeToParcel and
 * CREATOR.createFromParcel mirror each other. Each nullable field is preceded by an int marker: 0
 * for null and 1 for present. The reader must consume the same ints in the same order, so adding
 * or reordering a field means changing both methods together. The nested options object is handled
 * by its own writeToParcel and CREATOR.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOptionsResponse(
    @SerializedName("payment_options") private val paymentOptions: PaymentOptions?,
    @SerializedName("success") private val success: Boolean?,
    @SerializedName("payment_breakup") private val paymentBreakup: HashMap<String?, Any?>?
    ) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentOptions.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean is stored as an int after the presence marker, 1 for true and 0
            // for false; e.g. success=false writes 1 then 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        if (paymentBreakup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count goes before the pairs so the reader knows how many key/value reads
            // to do. An empty map writes 1 then 0 and no pairs.
            parcel.writeInt(paymentBreakup.size)
            val entries = paymentBreakup.entries
            entries.forEach { entry ->
                parcel.writeString(entry.key)
                // writeValue tags each value with its type, so every value must be a type
                // Parcel.writeValue supports or the write throws.
                parcel.writeValue(entry.value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentOptionsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentOptionsResponse {
            val paymentOptions: PaymentOptions?
            if (parcel.readInt() == 0) {
                paymentOptions = null
            } else {
                paymentOptions = PaymentOptions.CREATOR.createFromParcel(parcel)
            }
            val success: Boolean?
            if (parcel.readInt() == 0) {
                success = null
            } else {
                success = parcel.readInt() != 0
            }
            val paymentBreakup: HashMap<String?, Any?>?
            if (parcel.readInt() == 0) {
                paymentBreakup = null
            } else {
                val size = parcel.readInt()
                // The size is only an initial capacity. Keys cannot repeat, because they were
                // written from a map.
                paymentBreakup = HashMap<String?, Any?>(size)
                for (index in 0 until size) {
                    // The key is read before the value, matching the write order. The class loader
                    // lets readValue rebuild Parcelable or Serializable values.
                    paymentBreakup[parcel.readString()] = parcel.readValue(PaymentOptionsResponse::class.java.classLoader)
                }
            }
            return PaymentOptionsResponse(paymentOptions, success, paymentBreakup)
        }

        override fun newArray(size: Int): Array<PaymentOptionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
