/*
 * Holds one request entry with a customer request object, a payment mode object and a minimum
 * order value, mapped to JSON keys through Gson's SerializedName and passable between Android
 * components as a Parcelable. writeToParcel puts an int presence flag before each field (0 for
 * null, 1 for set). RequestDetailsParcelCreator reads those flags back in the same order. Nested
 * objects write their own fields inline and are rebuilt through their CREATOR fields, so any
 * change to field order must be made in both the writer and the reader.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/****************************************************************************************************
 * PaymentCustomConfigDetailsRequestSchema - Object of PaymentCustomConfigDetailsRequestSchema
 ***************************************************************************************************/
data class PaymentCustomConfigDetailsRequestSchema(

    @SerializedName("customer")
    private var customer: PaymentCustomConfigCustomerRequestSchema? = null,

    @SerializedName("payment_mode")
    private var paymentMode: PaymentCustomConfigModeSchema? = null,

    @SerializedName("min_order_value")
    private var minOrderValue: Double? = null

): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: customer null, paymentMode set and minOrderValue 250.0 writes 0, then 1 and the
     * mode's fields, then 1 and 250.0.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        if (customer==null) out.writeInt(0) else {
            out.writeInt(1)
            customer?.writeToParcel(out, i)
        }

        if (paymentMode==null) out.writeInt(0) else {
            out.writeInt(1)
            paymentMode?.writeToParcel(out, i)
        }

        // The double is only written after flag 1, so a null value costs one int and no double.
        if (minOrderValue==null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(minOrderValue!!)
        }

    }

    class RequestDetailsParcelCreator : Parcelable.Creator<PaymentCustomConfigDetailsRequestSchema> {
        override fun createFromParcel(source: Parcel): PaymentCustomConfigDetailsRequestSchema {
            // Kotlin evaluates these arguments left to right, so each flag is read just before the
            // value it guards, matching the write order.
            return PaymentCustomConfigDetailsRequestSchema(
                if (source.readInt()==0) null else PaymentCustomConfigCustomerRequestSchema.CREATOR.createFromParcel(source),
                if (source.readInt()==0) null else PaymentCustomConfigModeSchema.CREATOR.createFromParcel(source),
                if (source.readInt()==0) null else source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentCustomConfigDetailsRequestSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCustomConfigDetailsRequestSchema> = RequestDetailsParcelCreator()
    }
}
