/*
 * Describes a payment selection lock with an identifier, default options and an optional enabled
 * switch. Gson maps it from JSON, and it passes through Parcels with matching write and read
 * order.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSelectionLock(

    @SerializedName("payment_identifier")
    private val paymentIdentifier: String? = null,

    @SerializedName("default_options")
    private val defaultOptions: String? = null,

    @SerializedName("enabled")
    private val enabled: Boolean? = null

    ) : Parcelable {

    /**
     * A null enabled is stored as a single 0. Otherwise a 1 is followed by the boolean as an int,
     * so true is stored as 1, 1 and false as 1, 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentIdentifier)
        parcel.writeString(defaultOptions)
        // The null branch writes no flag of its own, so the final writeInt supplies the single 0
        // the reader expects.
        val value: Int
        if (enabled == null) {
            value = 0
        } else {
            parcel.writeInt(1)
            value = if (enabled) 1 else 0
        }
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentSelectionLock> {
        override fun createFromParcel(parcel: Parcel): PaymentSelectionLock {
            return PaymentSelectionLock(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSelectionLock?> {
            return arrayOfNulls(size)
        }
    }

}
