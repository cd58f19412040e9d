/*
 * Holds a currency's name, symbol and code as mapped from JSON keys by Gson, and carries the same
 * three nullable strings across an Android Parcel. writeToParcel and the Parcel constructor must
 * keep one order: name, then symbol, then code.
 */
package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LocationDefaultCurrency(
    @SerializedName("name") private var name: String?,
    @SerializedName("symbol") private var symbol: String?,
    @SerializedName("code") private var code: String?
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel wrote them, and a null written there
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationDefaultCurrency> {
        override fun createFromParcel(parcel: Parcel): LocationDefaultCurrency {
            return LocationDefaultCurrency(parcel)
        }

        override fun newArray(size: Int): Array<LocationDefaultCurrency?> {
            return arrayOfNulls(size)
        }
    }
}
