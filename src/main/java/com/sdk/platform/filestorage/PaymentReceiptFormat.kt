package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * To create class of PaymentReceiptFormat
 * @property paymentReceipt
 */
data class PaymentReceiptFormat(
    @SerializedName("payment_receipt")
    private val paymentReceipt: ArrayList<String>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run {
            // createStringArrayList returns null when writeStringList was given null, and
            // otherwise a new list of the written strings. This lets a null paymentReceipt survive
            // the round trip.
            createStringArrayList()
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list length, then each string; a null list is written as length -1.
        parcel.writeStringList(paymentReceipt)
    }

    /**
     * Creator of [PaymentReceiptFormat] instances
     *
     */
    companion object CREATOR : Parcelable.Creator<PaymentReceiptFormat> {
        /**
         * Constructor to create [PaymentReceiptFormat] from parcel
         * @param parcel is the source [Parcel] of [PaymentReceiptFormat] data
         * @return object of type [PaymentReceiptFormat]
         */
        override fun createFromParcel(parcel: Parcel): PaymentReceiptFormat {
            return PaymentReceiptFormat(parcel)
        }

        /**
         * Creates an array of [PaymentReceiptFormat]
         * @param size of type [Int]
         * @return array of [PaymentReceiptFormat] nullable
         */
        override fun newArray(size: Int): Array<PaymentReceiptFormat?> {
            return arrayOfNulls(size)
        }
    }


}
