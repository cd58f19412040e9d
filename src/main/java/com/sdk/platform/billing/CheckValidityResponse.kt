/*
 * Carries a validity check result, a nullable flag and a nullable discount amount, between Gson
 * JSON and Parcel form, and guards each field with its own int marker.
 */
package com.sdk.platform.billing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckValidityResponse(
    @SerializedName("is_valid")
    private var isValid: Boolean?,
    @SerializedName("discount_amount")
    private var discountAmount: Double?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val isValid = this.isValid
        if (isValid == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isValid) 1 else 0)
        }
        val discountAmount = this.discountAmount
        if (discountAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: a discount of 12.5 is written as int 1 followed by double 12.5, whereas a
            // null amount leaves only an int 0 and no double.
            out.writeDouble(discountAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckValidityResponse> {
        override fun createFromParcel(parcel: Parcel): CheckValidityResponse {
            return CheckValidityResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<CheckValidityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
