/*
 * Wraps an article's currency string, read from JSON by Gson and parcelled as a single string that
 * the creator reads back, null included.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformArticleAttributes(
    @SerializedName("currency")
    val currency: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(currency)
    }

    class PlatformArticleAttributesCreator : Parcelable.Creator<PlatformArticleAttributes> {
        /**
         * Reads the one string that writeToParcel writes; adding a field needs the same order on
         * both sides.
         */
        override fun createFromParcel(parcel: Parcel) = PlatformArticleAttributes(parcel.readString())
        override fun newArray(size: Int): Array<PlatformArticleAttributes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = PlatformArticleAttributesCreator()
    }
}
