/*
 * Carries a nullable amount and a nullable currency string, bound by Gson to the JSON keys "value"
 * and "currency", and copies them into and out of an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: presence flag, optional double, then
 * currency.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChargesAmount(
    @SerializedName("value")
    private var value: Double?,
    @SerializedName("currency")
    private var currency: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the value is present
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(value)
        }
        // Written after the value, so createFromParcel must read the string second.
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargesAmount> {
        override fun createFromParcel(parcel: Parcel): ChargesAmount {
            // A 0 flag gives a null amount without reading a double, mirroring the write side.
            return ChargesAmount(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ChargesAmount?> {
            return arrayOfNulls(size)
        }
    }
}
