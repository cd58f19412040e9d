package com.sdk.platform.filestorage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.HashMap

/**
 * To create class of PaymentData
 * @property paymentType
 * @property amount
 * @property date
 * @property transactionId
 * @property time
 * @property mode
 * @property name
 * @property meta
 */
data class PaymentData(
    @SerializedName("payment_type")
    private val paymentType: String?,
    @SerializedName("amount")
    private val amount: Double?,
    @SerializedName("date")
    private val date: String?,
    @SerializedName("transaction_id")
    private val transactionId: String?,
    @SerializedName("time")
    private val time: String?,
    @SerializedName("mode")
    private val mode: String?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("meta")
    private val meta: HashMap<String, Any?>?,
) : Parcelable {
    /**
     * Field order is paymentType, amount, date, transactionId, time, mode, name, meta. It must
     * match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            readString()
        },
        parcel.run {
            // amount is a nullable Double, and Parcel has no null form for a double, so a 0/1 flag
            // precedes it. A flag of 0 means null and no double follows.
            if(readInt() == 0)
                null
            else
                readDouble()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            readString()
        },
        parcel.run {
            if(readInt() == 0)
                null
            else{
                // meta is laid out as a presence flag, an entry count, then that many key/value
                // pairs. A two-entry map is written as 1, 2, key, value, key, value.
                val size = readInt()
                val boolMap = HashMap<String?, Any?>(size)
                for (id in 0 until size){
                    // readValue needs a class loader to rebuild Parcelable values. Values of a
                    // type writeValue cannot marshal fail when written, before they reach this
                    // read.
                    boolMap[readString()] = readValue(PaymentData::class.java.classLoader)
                }
                // Keys are written by writeToParcel from non-null map keys
                @Suppress("UNCHECKED_CAST")
                (boolMap as HashMap<String, Any?>)
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        // A present amount is written as flag 1 then the double; null is written as flag 0 alone.
        if(amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(date)
        parcel.writeString(transactionId)
        parcel.writeString(time)
        parcel.writeString(mode)
        parcel.writeString(name)

        if(meta == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeInt(meta.size)
            meta.forEach{ (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    /**
     * Creator of [PaymentData] instances
     *
     */
    companion object CREATOR : Parcelable.Creator<PaymentData> {
        /**
         * Constructor to create [PaymentData] from parcel
         * @param parcel is the source [Parcel] of [PaymentData] data
         * @return object of type [PaymentData]
         */
        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(parcel)
        }

        /**
         * Creates an array of [PaymentData]
         * @param size of type [Int]
         * @return array of [PaymentData] nullable
         */
        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
