/*
 * Pairs a portrait and a landscape Media image for a category and makes them Parcelable. Each
 * image is written behind a 0 or 1 presence flag and read back in the same portrait-then-landscape
 * order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.sdk.platform.catalog.Media

data class CategoryBanner(
    @SerializedName("portrait")
    val portrait: Media?=null,
    @SerializedName("landscape")
    val landscape: Media?=null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (portrait == null) {
            writeInt(0)
        } else {
            writeInt(1)
            portrait.writeToParcel(this, flags)
        }
        if (landscape == null) {
            writeInt(0)
        } else {
            writeInt(1)
            landscape.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBanner> = CategoryBannerCreator()
    }

    class CategoryBannerCreator : Parcelable.Creator<CategoryBanner> {

        /**
         * Each readInt consumes the flag written before that field. A 0 skips the Media read
         * entirely, so the next flag is read straight after it.
         */
        override fun createFromParcel(parcel: Parcel) = CategoryBanner(
            portrait = if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel),
            landscape = if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<CategoryBanner>(size)
    }
}
