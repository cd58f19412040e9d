/*
 * Models a request to charge a customer, with fields bound to JSON keys by Gson, and serialises it
 * through a Parcel. writeToParcel and ChargeCustomerRequestCreator share one layout: a
 * flag-prefixed Boolean, three strings, then a flag-prefixed Int. Adding or reordering a field
 * means changing both sides together.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ChargeCustomerRequest(
    @SerializedName("verified") private val verified: kotlin.Boolean? = null,
    @SerializedName("aggregator") private val aggregator: kotlin.String? = null,
    @SerializedName("order_id") private val orderId: kotlin.String? = null,
    @SerializedName("transaction_token") private val transactionToken: kotlin.String? = null,
    @SerializedName("amount") private val amount: kotlin.Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<ChargeCustomerRequest> = ChargeCustomerRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Boolean is stored as two ints, a presence flag and then 1 or 0. For example,
        // verified = true writes 1, 1, while null writes only 0.
        if (verified == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (verified) 1 else 0)
        }
        out.writeString(aggregator)
        out.writeString(orderId)
        out.writeString(transactionToken)
        // amount uses the same flag scheme. A null writes only 0, so the reader must not read a
        // value after a zero flag.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amount)
        }
    }

    class ChargeCustomerRequestCreator : Parcelable.Creator<ChargeCustomerRequest> {
        override fun createFromParcel(parcel: Parcel): ChargeCustomerRequest {
            return ChargeCustomerRequest(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChargeCustomerRequest?> {
            return arrayOfNulls(size)
        }
    }
}
