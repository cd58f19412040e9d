/*
 * Carries a payment description and transaction date, filled by Gson from the payment_desc and
 * txn_date keys, and flattens them into an Android Parcel; writeToParcel and createFromParcel must
 * handle the two strings in the same order.
 */
package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentReceiptPayments (
    @SerializedName("payment_desc")
    private var paymentDesc: String?,

    @SerializedName("txn_date")
    private var txnDate: String?,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentDesc)
        out.writeString(txnDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentReceiptPayments> = PaymentReceiptPaymentsCreator()
    }

    class PaymentReceiptPaymentsCreator: Parcelable.Creator<PaymentReceiptPayments> {
        override fun createFromParcel(parcel: Parcel): PaymentReceiptPayments {
            return PaymentReceiptPayments(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentReceiptPayments?> {
            return arrayOfNulls(size)
        }
    }
}
