/*
 * Holds one configuration entry with a customer object, a payment mode object and a minimum order
 * value, read from or written to JSON keys through Gson. It is Parcelable, with the same layout as
 * the request variant but with a different customer type. Each field is written after a presence
 * int (0 when null, 1 when set), and nested objects add their own data inline.
 * DetailsParcelCreator must read flags and values in exactly the order writeToParcel writes them,
 * or every later field is misread.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

    /****************************************************************************************************
     * PaymentCustomConfigDetailsSchema - Object of PaymentCustomConfigDetailsSchema
     ***************************************************************************************************/
    data class PaymentCustomConfigDetailsSchema(

        @SerializedName("customer")
        private var customer: PaymentCustomConfigCustomerSchema? = null,

        @SerializedName("payment_mode")
        private var paymentMode: PaymentCustomConfigModeSchema? = null,

        @SerializedName("min_order_value")
        private var minOrderValue: Double? = null

    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout for all fields set: 1, customer data, 1, mode data, 1, the double; with all null
         * it is just three zeros.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            if (customer==null) out.writeInt(0) else {
                out.writeInt(1)
                // The customer's bytes are written straight into this parcel with no length
                // prefix, so its own reader must use exactly what it wrote.
                customer?.writeToParcel(out, i)
            }

            if (paymentMode==null) out.writeInt(0) else {
                out.writeInt(1)
                paymentMode?.writeToParcel(out, i)
            }

            if (minOrderValue==null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeDouble(minOrderValue!!)
            }

        }

        class DetailsParcelCreator : Parcelable.Creator<PaymentCustomConfigDetailsSchema> {
            override fun createFromParcel(source: Parcel): PaymentCustomConfigDetailsSchema {
                // Each readInt consumes a flag. A 0 leaves the field null and reads nothing more
                // for it.
                return PaymentCustomConfigDetailsSchema(
                    if (source.readInt()==0) null else PaymentCustomConfigCustomerSchema.CREATOR.createFromParcel(source),
                    if (source.readInt()==0) null else PaymentCustomConfigModeSchema.CREATOR.createFromParcel(source),
                    if (source.readInt()==0) null else source.readDouble()
                )
            }

            override fun newArray(size: Int): Array<PaymentCustomConfigDetailsSchema?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentCustomConfigDetailsSchema> = DetailsParcelCreator()
        }
    }
