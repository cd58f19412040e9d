/*
 * Holds one payment choice in a cart. Gson maps it from JSON keys, and it passes between Android
 * components as a Parcelable. A Parcel is read by position, so writeToParcel and the parcel
 * constructor must handle the fields in the same order: mode, payment, payment meta, amount, name,
 * extra identifiers. Android rebuilds instances through CREATOR.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethod(

    @SerializedName("mode")
    private var mode: String? = null,

    @SerializedName("payment")
    private val payment: String? = null,

    @SerializedName("payment_meta")
    private val paymentMeta : PaymentMeta? = null,

    @SerializedName("amount")
    private val amount: Double? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("payment_extra_identifiers")
    private val paymentExtraIdentifiers: HashMap<String, Any?>? = null

) : Parcelable {

    // Each nullable non-string value is preceded by an int flag: 0 for null, 1 when a value follows.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentMeta.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The map is written as its entry count followed by alternating keys and values, so
            // size bounds the loop exactly. readValue uses this class's loader to rebuild the
            // values that writeValue produced.
            val size = parcel.readInt()
            val map = HashMap<String?, Any?>(size)
            for (i in 0 until size) {
                map[parcel.readString()] = parcel.readValue(PaymentMethod::class.java.classLoader)
            }
            // readString is typed as nullable, so the map is built with nullable keys and then
            // cast to the field's type.
            @Suppress("UNCHECKED_CAST")
            map as HashMap<String, Any?>
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(payment)
        if (paymentMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline right after the flag, and
            // PaymentMeta.CREATOR reads them back from the same position.
            paymentMeta.writeToParcel(parcel, flags)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(name)
        if (paymentExtraIdentifiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentExtraIdentifiers.size)
            // Entries follow the map's iteration order. Each value must be a type that
            // Parcel.writeValue can encode, otherwise that call throws.
            for ((key, value) in paymentExtraIdentifiers) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }

}
