/*
 * Parcelable pair of a currency code and symbol, with Gson JSON keys. writeToParcel and
 * CurrencyInfoCreator both handle code before symbol, and changing either order would swap the
 * values on read.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyInfo(
    @SerializedName("code")
    var code: String?,
    @SerializedName("symbol")
    var symbol: String?
):Parcelable{

    class CurrencyInfoCreator : Parcelable.Creator<CurrencyInfo> {
        override fun createFromParcel(parcel: Parcel) = CurrencyInfo(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CurrencyInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings need no presence flag here, since writeString and readString carry null
        // themselves.
        parcel.writeString(code)
        parcel.writeString(symbol)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyInfo> = CurrencyInfoCreator()
    }
}
