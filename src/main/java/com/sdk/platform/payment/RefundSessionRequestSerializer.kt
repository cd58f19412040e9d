/*
 * Holds a refund session request: Gson maps the JSON keys onto its fields, and it can be written
 * to and rebuilt from an Android Parcel. writeToParcel writes the ten fields in declaration order,
 * and the creator reads them back in that same order, so the two must be kept in step. Nested
 * objects (the payment details, each refund detail and the error) are written by their own
 * writeToParcel and read by their own CREATOR at the matching position, so their layouts become
 * part of this one. Nullable non-string fields carry an int presence flag, and the map and list
 * also carry an element count.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

/**
 * Refund session request, mapped from JSON with Gson and passed around as a Parcelable.
 */

class RefundSessionRequestSerializer(
    @SerializedName("meta")
    private var meta: HashMap<String, Any?>?,

    @SerializedName("gid")
    private var gid: String?,

    @SerializedName("status")
    private var status: String?,

    @SerializedName("currency")
    private var currency: String?,

    @SerializedName("payment_details")
    private var paymentDetails: PaymentSessionDetail?,

    @SerializedName("total_amount")
    private var totalAmount: Int?,

    @SerializedName("refund_details")
    private var refundDetails: ArrayList<RefundSessionDetail>?,

    @SerializedName("error")
    private var error: ErrorDescription?,

    @SerializedName("message")
    private var message: String?,

    @SerializedName("checksum")
    private var checksum: String?,
    ) : Parcelable {
    /**
     * Static CREATOR field that Android looks up by name to rebuild this class from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR = RefundSessionRequestSerializerCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equal only when all ten fields are equal: meta is compared as a map (same keys with equal
     * values) and refundDetails element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundSessionRequestSerializer) return false

        if (meta != other.meta) return false
        if (gid != other.gid) return false
        if (status != other.status) return false
        if (currency != other.currency) return false
        if (paymentDetails != other.paymentDetails) return false
        if (totalAmount != other.totalAmount) return false
        if (refundDetails != other.refundDetails) return false
        if (error != other.error) return false
        if (message != other.message) return false
        if (checksum != other.checksum) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold over the fields that equals compares, with nulls as 0.
     * totalAmount adds its own value because an Int hashes to itself, so if only totalAmount is
     * set to 5 the result is 5·31⁴ = 4617605.
     */
    override fun hashCode(): Int {
        var result = meta?.hashCode() ?: 0
        result = 31 * result + (gid?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (paymentDetails?.hashCode() ?: 0)
        result = 31 * result + (totalAmount ?: 0)
        result = 31 * result + (refundDetails?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (checksum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RefundSessionRequestSerializer(meta=$meta, gid=$gid, status=$status, currency=$currency, paymentDetails=$paymentDetails, totalAmount=$totalAmount, refundDetails=$refundDetails, error=$error, message=$message, checksum=$checksum)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            // region Meta
            if (meta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes first, then the key/value pairs, so the reader knows how many
                // pairs to consume; an empty map writes 1 then 0.
                writeInt(meta!!.size)
                meta!!.forEach { (key, value) ->
                    writeString(key)
                    // writeValue tags each value with its type so readValue can restore it, and it
                    // throws at runtime for a type that Parcel cannot marshal.
                    writeValue(value)
                }
            }
            // endregion

            // region GId
            writeString(gid)
            // endregion

            // region Status
            writeString(status)
            // endregion

            // region Currency
            writeString(currency)
            // endregion

            // region PaymentDetails
            if (paymentDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The flag 1 tells the reader that PaymentSessionDetail data follows at this
                // point.
                paymentDetails!!.writeToParcel(this, flags)
            }
            // endregion

            // region TotalAmount
            if (totalAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writing the flag before the value keeps a total of 0 distinct from a missing
                // total.
                writeInt(totalAmount!!)
            }
            // endregion

            // region RefundDetails
            if (refundDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Writes the element count, then each RefundSessionDetail in its own layout.
                writeInt(refundDetails!!.size)
                refundDetails!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            // endregion

            // region Error
            if (error == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // ErrorDescription writes its own fields directly after the presence flag.
                error!!.writeToParcel(this, flags)
            }
            // endregion

            // region Message
            writeString(message)
            // endregion

            // region Checksum
            writeString(checksum)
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
    class RefundSessionRequestSerializerCreator : Parcelable.Creator<RefundSessionRequestSerializer> {
        override fun createFromParcel(parcel: Parcel): RefundSessionRequestSerializer {
            return with(parcel) {
                RefundSessionRequestSerializer(
                    meta = when (readInt()) {
                        0 -> null
                        else -> {
                            hashMapOf<String, Any?>().apply {
                                // Reads the pair count, then that many key/value pairs, and
                                // readString()!! throws if a key comes back null.
                                repeat(readInt()) {
                                    put(
                                        readString()!!,
                                        readValue(RefundSessionRequestSerializer::class.java.classLoader)
                                    )
                                }
                            }
                        }
                    },
                    gid = readString(),
                    status = readString(),
                    currency = readString(),
                    paymentDetails = when (readInt()) {
                        0 -> null
                        else -> PaymentSessionDetail.CREATOR.createFromParcel(parcel)
                    },
                    totalAmount = when (readInt()) {
                        0 -> null
                        else -> readInt()
                    },
                    refundDetails = when (readInt()) {
                        0 -> null
                        else -> arrayListOf<RefundSessionDetail>().apply {
                            // Rebuilds each refund detail in sequence, using the count written
                            // earlier.
                            repeat(readInt()) {
                                add(RefundSessionDetail.CREATOR.createFromParcel(this@with))
                            }
                        }
                    },
                    error = when (readInt()) {
                        0 -> null
                        else -> ErrorDescription.CREATOR.createFromParcel(this@with)
                    },
                    message = readString(),
                    checksum = readString(),
                )
            }
        }

        /**
         * Returns a null-filled array of the given size, as the Creator contract requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<RefundSessionRequestSerializer>(size)

    }
}
