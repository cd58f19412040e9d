/*
 * Holds a value and a sort string mapped from JSON and sends both through a Parcel as plain
 * strings.
 */
package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingPriceFeature(
    @SerializedName("value") val value: String?,
    @SerializedName("sort") val sort: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingPriceFeature> {
        override fun createFromParcel(parcel: Parcel): ListingPriceFeature {
            // The first readString fills value and the second fills sort, matching the write
            // order; both may come back null.
            return ListingPriceFeature(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ListingPriceFeature?> {
            return arrayOfNulls(size)
        }
    }
}
