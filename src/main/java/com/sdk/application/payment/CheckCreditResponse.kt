/*
 * Wraps a CreditDetail and a success flag, taken from the JSON keys "data" and "success", and
 * parcels both. Each field is a 0/1 presence int followed by its value when present, and the
 * creator consumes the same ints in the same order.
 */
package com.sdk.application.payment

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CheckCreditResponse(
    @SerializedName("data") private val data: CreditDetail? = null,
    @SerializedName("success") private val success: Boolean? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<CheckCreditResponse> = CheckCreditResponseCreator()
    }

    class CheckCreditResponseCreator : Parcelable.Creator<CheckCreditResponse> {
        override fun createFromParcel(parcel: Parcel): CheckCreditResponse {
            return CheckCreditResponse(
                if (parcel.readInt() == 0) (null) else (CreditDetail.CREATOR.createFromParcel(
                    parcel
                )), if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CheckCreditResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // CreditDetail writes its fields inline with no length prefix, so its reader must
            // consume exactly what it writes, or the success flag will be read from the wrong
            // place.
            data.writeToParcel(out, flags)
        }
        if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (success) 1 else 0)
        }
    }
}
