/*
 * Holds who collects and who refunds a payment, plus its mode, read from JSON via Gson and carried
 * across Android components as a Parcelable. The creator reads the three strings in the exact
 * order that writeToParcel writes them. Null strings survive the round trip as null.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethods(
    @SerializedName("collect_by")
    val collectBy: String?,

    @SerializedName("refund_by")
    val refundBy: String?,

    @SerializedName("mode")
    val mode: String?

) : Parcelable {
    class PaymentMethodsCreator : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            return PaymentMethods(
                collectBy = parcel.readString(),
                refundBy = parcel.readString(),
                mode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectBy)
        parcel.writeString(refundBy)
        parcel.writeString(mode)
    }

    companion object {
        /**
         * A static CREATOR field is required by the Parcelable contract, and Android finds it by
         * name.
         */
        @JvmField
        val CREATOR = PaymentMethodsCreator()
    }
}
