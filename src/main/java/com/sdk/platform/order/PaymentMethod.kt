/*
 * Holds one payment entry of an order, mapped from JSON keys by Gson and passed between Android
 * components as a Parcelable. writeToParcel and PaymentMethodCreator.createFromParcel must handle
 * the same fields in the same order. That order is four strings, then a presence flag for each
 * nullable amount or map, with each map sent as a size followed by key/value pairs. Changing one
 * side without the other shifts every later read.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class PaymentMethod(
    @SerializedName("collect_by")
    val collectBy: String?,

    @SerializedName("mode")
    val mode: String?,

    @SerializedName("refund_by")
    val refundBy: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("amount")
    val amount: Double?,

    @SerializedName("meta")
    val meta: HashMap<String, Any?>?,

    @SerializedName("transaction_data")
    val transactionData: HashMap<String, Any?>?

) : Parcelable {
    class PaymentMethodCreator : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                collectBy = parcel.readString(),
                mode = parcel.readString(),
                refundBy = parcel.readString(),
                name = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                meta = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    HashMap<String, Any?>(count).apply {
                        repeat(count) {
                            // Keys must be non-null because !! throws on a null key; values are
                            // read with this class's loader so that nested Parcelable values can
                            // be resolved.
                            put(parcel.readString()!!, parcel.readValue(PaymentMethod::class.java.classLoader))
                        }
                    }
                },
                transactionData = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    HashMap<String, Any?>(count).apply {
                        repeat(count) {
                            put(parcel.readString()!!, parcel.readValue(PaymentMethod::class.java.classLoader))
                        }
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<PaymentMethod?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectBy)
        parcel.writeString(mode)
        parcel.writeString(refundBy)
        parcel.writeString(name)
        if (amount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if (meta == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size goes before the entries so the reader knows how many pairs to take; for
            // example, {"a": 1} writes flag 1, size 1, then key "a" and its value.
            parcel.writeInt(meta.size)
            meta.entries.forEach {
                parcel.writeString(it.key)
                // writeValue accepts only types that Parcel supports and throws for any other, so
                // map values must stay such types.
                parcel.writeValue(it.value)
            }
        }
        if (transactionData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(transactionData.size)
            transactionData.entries.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = PaymentMethodCreator()
    }
}
