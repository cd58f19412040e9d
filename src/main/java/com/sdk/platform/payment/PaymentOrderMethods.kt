/*
 * Describes one payment method inside an order and copies it into and out of a Parcel. The fields
 * are amount, payment, mode, a nested meta and name. Amount and meta get a leading 0/1 marker
 * because writeString cannot carry them. Meta is handled by PaymentMethodsMetaOrder's own
 * writeToParcel and CREATOR, which must read exactly what they write, or every later field in the
 * parcel is misread.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentOrderMethods(
    @SerializedName("amount") private val amount: Double?,
    @SerializedName("payment") private val payment: String?,
    @SerializedName("mode") private val mode: String?,
    @SerializedName("meta") private val meta: PaymentMethodsMetaOrder?,
    @SerializedName("name") private val name: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is amount, payment, mode, meta, name, and createFromParcel reads in this
     * same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(payment)
        parcel.writeString(mode)
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Passes flags through unchanged so the nested object sees the same write context.
            meta.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PaymentOrderMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentOrderMethods {
            val amount: Double?
            if (parcel.readInt() == 0) {
                amount = null
            } else {
                amount = parcel.readDouble()
            }
            val payment: String? = parcel.readString()
            val mode: String? = parcel.readString()
            val meta: PaymentMethodsMetaOrder?
            if (parcel.readInt() == 0) {
                meta = null
            } else {
                // This is reached only after a marker of 1, so a null meta leaves the parcel
                // positioned at name.
                meta = PaymentMethodsMetaOrder.CREATOR.createFromParcel(parcel)
            }
            val name: String? = parcel.readString()
            return PaymentOrderMethods(amount, payment, mode, meta, name)
        }

        override fun newArray(size: Int): Array<PaymentOrderMethods?> {
            return arrayOfNulls(size)
        }
    }

}
