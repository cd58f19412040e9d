/*
 * Holds a customer-validation request whose properties map to snake_case JSON keys through Gson
 * and which can also be passed through an Android Parcel. writeToParcel writes the eight
 * properties in declaration order, and the Parcel constructor reads them back in exactly that
 * order, so the two must change together. Strings are written as plain parcel strings. The
 * nullable Int and each map or list are preceded by a 1/0 presence flag, then a size and the
 * entries. Android rebuilds instances through CREATOR.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable. Map and list values are untyped Any?, so whatever they
 * hold must be a type Parcel.writeValue can write.
 */
data class ValidateCustomerRequest(
    @field:SerializedName("aggregator")
    var aggregator: String? ,

    @field:SerializedName("transaction_amount_in_paise")
    var transactionAmountInPaise: Int? ,

    @field:SerializedName("phone_number")
    var phoneNumber: String? ,

    @field:SerializedName("billing_address")
    var billingAddress: HashMap<String, Any?>? ,

    @field:SerializedName("order_items")
    var orderItems: ArrayList<HashMap<String, Any?>>? ,

    @field:SerializedName("payload")
    var payload: String? ,

    @field:SerializedName("merchant_params")
    var merchantParams: HashMap<String, Any?>? ,

    @field:SerializedName("delivery_address")
    var deliveryAddress: HashMap<String, Any?>? ,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. Each nullable non-string field first
     * consumes its presence flag and reads a further size or value only when that flag is nonzero.
     * For transactionAmountInPaise = 500 the stream holds 1 then 500, and for null it holds just
     * 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // The int read after the flag is used both as the initial capacity and as the count of
            // key/value pairs to read. A key that reads back as null throws at !!.
            HashMap<String, Any?>(it).apply {
                repeat(it) {
                    put(
                        parcel.readString()!!,
                        parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
                    )
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            ArrayList<HashMap<String, Any?>>(it).apply {
                repeat(it) {
                    // Each order item carries its own entry count and has no presence flag,
                    // matching writeToParcel, which writes every item as a non-null map.
                    val hashMapSize = parcel.readInt()
                    val hashMap = HashMap<String, Any?>(hashMapSize).apply {
                        repeat(hashMapSize) {
                            put(
                                parcel.readString()!!,
                                parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
                            )
                        }
                    }
                    // Items are appended in stream order, so list order survives the round trip.
                    add(hashMap)
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // merchantParams uses the same flag, size and pairs layout as billingAddress.
            HashMap<String, Any?>(it).apply {
                repeat(it) {
                    put(
                        parcel.readString()!!,
                        parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
                    )
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt().let {
            // deliveryAddress is read last, matching its position as the final field written.
            HashMap<String, Any?>(it).apply {
                repeat(it) {
                    put(
                        parcel.readString()!!,
                        parcel.readValue(ValidateCustomerRequest::class.java.classLoader)
                    )
                }
            }
        },
    ) {
    }

    /**
     * Writes fields in declaration order. Each map is written as flag 1, entry count, then key and
     * value per entry, so billingAddress {"a": "b"} becomes 1, 1, "a", "b", while a null map is a
     * single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregator)
        if (transactionAmountInPaise != null) {
            parcel.writeInt(1)
            parcel.writeInt(transactionAmountInPaise!!)
        } else parcel.writeInt(0)
        parcel.writeString(phoneNumber)
        if (billingAddress != null) {
            parcel.writeInt(1)
            parcel.writeInt(billingAddress!!.size)
            billingAddress!!.forEach { key, value ->
                parcel.writeString(key)
                // writeValue stores a type tag with each value so readValue can restore it. A
                // value type Parcel does not support makes this call throw.
                parcel.writeValue(value)
            }
        } else parcel.writeInt(0)
        if (orderItems != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderItems!!.size)
            orderItems!!.forEach {
                // The per-item entry count comes before that item's pairs, so the reader knows
                // where each map ends.
                parcel.writeInt(it.size)
                it.forEach { (key, value) ->
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        } else parcel.writeInt(0)
        parcel.writeString(payload)
        if (merchantParams != null) {
            parcel.writeInt(1)
            parcel.writeInt(merchantParams!!.size)
            merchantParams!!.forEach { key, value ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } else parcel.writeInt(0)
        if (deliveryAddress != null) {
            parcel.writeInt(1)
            parcel.writeInt(deliveryAddress!!.size)
            deliveryAddress!!.forEach { key, value ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } else parcel.writeInt(0)
    }

    /**
     * Returns 0 because no property is a file descriptor or other special parcel content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks for a companion named CREATOR when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<ValidateCustomerRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateCustomerRequest {
            return ValidateCustomerRequest(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCustomerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
