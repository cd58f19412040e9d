package com.sdk.application.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Wraps the single sort_on value from JSON, kept as a string, so it can be passed through a
 * Parcel.
 */
data class ListingPageFeature(
    @SerializedName("sort_on") val sortOn: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so a missing sortOn comes back as null without a separate
        // flag.
        parcel.writeString(sortOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingPageFeature> {
        override fun createFromParcel(parcel: Parcel): ListingPageFeature {
            return ListingPageFeature(parcel.readString())
        }

        override fun newArray(size: Int): Array<ListingPageFeature?> {
            return arrayOfNulls(size)
        }
    }
}
