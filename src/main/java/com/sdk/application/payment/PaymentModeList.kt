/*
 * Parcels a payment method's aggregator name and method name as two strings, which the creator
 * reads back in the same order; Gson fills both from their serialized names.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One way of paying within a payment mode, and the aggregator that takes it.
 */
class PaymentModeList(
    @SerializedName("aggregator_name")
    var aggregatorName: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aggregatorName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModeList> {
        override fun createFromParcel(parcel: Parcel): PaymentModeList {
            // Arguments are read in write order, aggregator name then name; swapping either side
            // swaps the two values.
            return PaymentModeList(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentModeList?> {
            return arrayOfNulls(size)
        }
    }
}
