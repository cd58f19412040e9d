/*
 * Holds payment details whose JSON field names are given for Gson, and moves them across Android
 * Parcels. writeToParcel writes the fields in constructor order. Each nullable list, map, Int or
 * Boolean is preceded by a presence flag of 1 or 0, while writeString handles null strings itself.
 * createFromParcel in PaymentDetailsCreator reads the same sequence back, so the field order and
 * encoding must change in both methods together, or later fields are read from the wrong position.
 */
package com.sdk.platform.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentDetailsSerializer(

    @SerializedName("payment_methods")
    var paymentMethods: ArrayList<HashMap<String, Any>?>?,

    @SerializedName("gid")
    var gid: String?,

    @SerializedName("amount_refunded")
    var amountRefunded: Int?,

    @SerializedName("currency")
    var currency: String?,

    @SerializedName("mode")
    var mode: String?,

    @SerializedName("merchant_locale")
    var merchantLocale: String?,

    @SerializedName("meta")
    var meta: HashMap<String, Any?>?,

    @SerializedName("kind")
    var kind: String?,

    @SerializedName("success_url")
    var successUrl: String?,

    @SerializedName("status")
    var status: String?,

    @SerializedName("captured")
    var captured: Boolean?,

    @SerializedName("payment_id")
    var paymentId: String?,

    @SerializedName("g_user_id")
    var gUserId: String?,

    @SerializedName("locale")
    var locale: String?,

    @SerializedName("cancel_url")
    var cancelUrl: String?,

    @SerializedName("created")
    var created: String?,

    @SerializedName("amount_captured")
    var amountCaptured: Int?,

    @SerializedName("amount")
    var amount: Int?,

    @SerializedName("aggregator_customer_id")
    var aggregatorCustomerId: String?,

    @SerializedName("aggregator_order_id")
    var aggregatorOrderId: String?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // The list is written as flag 1, the element count, and then each map's size followed
            // by its key/value pairs, so a list holding one map of two entries writes 1, 1, 2 and
            // then two pairs. A null list writes only 0.
            paymentMethods?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach {
                    it!!.let {
                        writeInt(it.size)
                        it.forEach { innerIt ->
                            writeString(innerIt.key)
                            // writeValue records a type tag before the value, and readValue on the
                            // reading side uses it to rebuild the object.
                            writeValue(innerIt.value)
                        }
                    }
                }
            } ?: writeInt(0)
            writeString(gid)
            // A nullable Int becomes a flag plus its value, so 500 writes 1 then 500, and null
            // writes only 0, never a placeholder value.
            amountRefunded?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(currency)
            writeString(mode)
            writeString(merchantLocale)
            // Uses the same layout as each inner map of paymentMethods, plus a leading presence
            // flag instead of a list count.
            meta?.let { map ->
                writeInt(1)
                writeInt(map.size)
                map.forEach {
                    writeString(it.key)
                    writeValue(it.value)
                }
            } ?: writeInt(0)
            writeString(kind)
            writeString(successUrl)
            writeString(status)
            // The Boolean becomes a flag plus 1 or 0, so true writes 1,1, false writes 1,0 and
            // null writes 0.
            captured?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(paymentId)
            writeString(gUserId)
            writeString(locale)
            writeString(cancelUrl)
            writeString(created)
            amountCaptured?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            amount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(aggregatorCustomerId)
            writeString(aggregatorOrderId)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads are passed positionally to the constructor, so their order must match both the
     * constructor parameters and writeToParcel.
     */
    object PaymentDetailsCreator : Parcelable.Creator<PaymentDetailsSerializer> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaymentDetailsSerializer {
            return PaymentDetailsSerializer(
                parcel.let { source ->
                    if (source.readInt() != 0) {
                        // The count is read before the elements and doubles as the list's initial
                        // capacity.
                        val size = source.readInt()
                        (0 until size).mapTo(ArrayList<HashMap<String, Any>?>(size)) {
                            val innerSize = source.readInt()
                            HashMap<String, Any>(innerSize).apply {
                                // The cast to a nullable-keyed map lets a null key or value read
                                // from the parcel be stored as it is.
                                repeat(innerSize) {
                                    // keys and values are stored as read, null included
                                    (this as HashMap<String?, Any?>)[source.readString()] =
                                        source.readValue(PaymentDetailsSerializer::class.java.classLoader)
                                }
                            }
                        }
                    } else null
                },
                parcel.readString(),
                parcel.readInt().let {
                    // The second int is read only when the flag is nonzero, which mirrors the
                    // writer and keeps the following reads aligned.
                    if (it != 0) return@let parcel.readInt()
                    else return@let null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.let {
                    // Mirrors the meta layout: flag, then size, then that many key/value pairs.
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        HashMap<String, Any?>(size).apply {
                            repeat(size) {
                                // keys and values are stored as read, null included
                                (this as HashMap<String?, Any?>)[parcel.readString()] =
                                    parcel.readValue(PaymentDetailsSerializer::class.java.classLoader)
                            }
                        }
                    } else null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // Any nonzero stored int is taken as true.
                    if (it != 0) return@let parcel.readInt() != 0
                    else return@let null
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // This reads amountCaptured, which is written before amount.
                    if (it != 0) return@let parcel.readInt()
                    else return@let null
                },
                parcel.readInt().let {
                    if (it != 0) return@let parcel.readInt()
                    else return@let null
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Parcel when reading arrays of this type, and returns slots that are all null.
         */
        override fun newArray(size: Int): Array<PaymentDetailsSerializer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, and this companion
     * provides it by delegating to PaymentDetailsCreator.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetailsSerializer> by PaymentDetailsCreator
}
