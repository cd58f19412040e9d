/*
 * Holds one title and value pair of a price breakdown, read from JSON by Gson and passed between
 * Android components as a Parcelable; @Keep stops code shrinking from removing or renaming it.
 */
package com.galsavik.valnodor.bag.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PriceBreakDownViewContent(
    @SerializedName("priceTitle")
    val priceTitle: String? = "",
    @SerializedName("priceValue")
    val priceValue: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PriceBreakDownViewContent> {
        /**
         * Both fields are nullable, so a null written by writeString reads back as null; the two
         * reads must stay in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): PriceBreakDownViewContent {
            return PriceBreakDownViewContent(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriceBreakDownViewContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceTitle)
        dest.writeString(priceValue)
    }
}
