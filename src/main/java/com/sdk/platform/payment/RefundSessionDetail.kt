/*
 * Carries the details of one refund, filled by Gson from JSON keys and convertible to and from an
 * Android Parcel. Every field except amount is a string written with writeString, which records
 * null by itself, so amount is the only field behind an int presence flag. The creator reads the
 * thirteen fields back in the same order that writeToParcel writes them, so adding, removing or
 * reordering a field means changing both together, along with equals, hashCode and toString.
 * RefundSessionRequestSerializer writes instances through this writeToParcel and reads them back
 * through this CREATOR, so this layout is also part of that class's parcel form.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Details of a single refund, mapped from JSON with Gson and passed around as a Parcelable.
 */

class RefundSessionDetail(
    @SerializedName("refund_utr")
    private var refundUtr: String?,

    @SerializedName("request_id")
    private var requestId: String?,

    @SerializedName("payment_id")
    private var paymentId: String?,

    @SerializedName("amount")
    private var amount: Int?,

    @SerializedName("reason")
    private var reason: String?,

    @SerializedName("status")
    private var status: String?,

    @SerializedName("created")
    private var created: String?,

    @SerializedName("source_transfer_reversal")
    private var sourceTransferReversal: String?,

    @SerializedName("receipt_number")
    private var receiptNumber: String?,

    @SerializedName("pg_refund_id")
    private var pgRefundId: String?,

    @SerializedName("currency")
    private var currency: String?,

    @SerializedName("transfer_reversal")
    private var transferReversal: String?,

    @SerializedName("balance_transaction")
    private var balanceTransaction: String?,

    ) : Parcelable {
    /**
     * Exposed as a static CREATOR field so Android and the enclosing request serializer can
     * rebuild instances from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR = RefundSessionDetailCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all thirteen fields one by one, and a null matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundSessionDetail) return false

        if (refundUtr != other.refundUtr) return false
        if (requestId != other.requestId) return false
        if (paymentId != other.paymentId) return false
        if (amount != other.amount) return false
        if (reason != other.reason) return false
        if (status != other.status) return false
        if (created != other.created) return false
        if (sourceTransferReversal != other.sourceTransferReversal) return false
        if (receiptNumber != other.receiptNumber) return false
        if (pgRefundId != other.pgRefundId) return false
        if (currency != other.currency) return false
        if (transferReversal != other.transferReversal) return false
        if (balanceTransaction != other.balanceTransaction) return false

        return true
    }

    /**
     * Folds each field's hash with multiplier 31, counting null as 0. For example, if only
     * refundUtr is set, the result is its hash multiplied by 31 twelve times, with Int overflow
     * wrapping, because every later field adds 0.
     */
    override fun hashCode(): Int {
        var result = refundUtr?.hashCode() ?: 0
        result = 31 * result + (requestId?.hashCode() ?: 0)
        result = 31 * result + (paymentId?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (sourceTransferReversal?.hashCode() ?: 0)
        result = 31 * result + (receiptNumber?.hashCode() ?: 0)
        result = 31 * result + (pgRefundId?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (transferReversal?.hashCode() ?: 0)
        result = 31 * result + (balanceTransaction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefundSessionDetail(refundUtr=$refundUtr, requestId=$requestId, paymentId=$paymentId, amount=$amount, reason=$reason, status=$status, created=$created, sourceTransferReversal=$sourceTransferReversal, receiptNumber=$receiptNumber, pgRefundId=$pgRefundId, currency=$currency, transferReversal=$transferReversal, balanceTransaction=$balanceTransaction)"
    }

    /**
     * Strings are written directly because writeString records null on its own, so only amount
     * needs explicit null marking.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // region RefundUtr
            writeString(refundUtr)
            // endregion

            // region RequestId
            writeString(requestId)
            // endregion

            // region PaymentId
            writeString(paymentId)
            // endregion

            // region Amount
            if (amount == null) {
                // A null amount writes just 0, while an amount of 250 writes 1 and then 250, so a
                // real amount of 0 (written as 1, 0) stays distinct from null.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(amount!!)
            }
            // endregion

            // region Reason
            writeString(reason)
            // endregion

            // region Status
            writeString(status)
            // endregion

            // region Created
            writeString(created)
            // endregion

            // region SourceTransferReversal
            writeString(sourceTransferReversal)
            // endregion

            // region ReceiptNumber
            writeString(receiptNumber)
            // endregion

            // region PgRefundId
            writeString(pgRefundId)
            // endregion

            // region Currency
            writeString(currency)
            // endregion

            // region TransferReversal
            writeString(transferReversal)
            // endregion

            // region BalanceTransaction
            writeString(balanceTransaction)
            // endregion
        }
    }

    /**
     * Parcelable creator for Parcelable.
     * <p>
     * Read field values from parcelable and put into constructor
     *
     * </p>
     *
     */
    class RefundSessionDetailCreator : Parcelable.Creator<RefundSessionDetail> {
        /**
         * The reads must mirror the write order exactly, because a skipped or extra read shifts
         * every later field.
         */
        override fun createFromParcel(parcel: Parcel): RefundSessionDetail {
            return with(parcel) {
                RefundSessionDetail(
                    refundUtr = readString(),
                    requestId = readString(),
                    paymentId = readString(),
                    amount = when (readInt()) {
                        // Flag 0 means no amount follows; any other flag means the next int is the
                        // amount.
                        0 -> null
                        else -> readInt()
                    },
                    reason = readString(),
                    status = readString(),
                    created = readString(),
                    sourceTransferReversal = readString(),
                    receiptNumber = readString(),
                    pgRefundId = readString(),
                    currency = readString(),
                    transferReversal = readString(),
                    balanceTransaction = readString(),

                )
            }
        }

        /**
         * Returns a null-filled array of the requested size, as the Creator contract requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<RefundSessionDetail>(size)

    }
}
