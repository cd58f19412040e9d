/*
 * Holds four optional strings for one attribute entry: logo, description, display and key. Gson
 * fills them, and they travel through Parcels as four strings in a fixed order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributeDetail(
        @SerializedName("logo")
        val logo: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("display")
        val display: String? = null,

        @SerializedName("key")
        val key: String? = null
) : Parcelable {
        /**
         * The order must match writeToParcel: logo, description, display, key. Because all four
         * are strings, swapping two would silently put one value into the other's property instead
         * of failing.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {

                parcel.writeString(logo)

                parcel.writeString(description)

                parcel.writeString(display)

                parcel.writeString(key)

        }

        override fun describeContents(): Int = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AttributeDetail> = object : Parcelable.Creator<AttributeDetail> {
                        override fun createFromParcel(parcel: Parcel): AttributeDetail =
                                AttributeDetail(parcel)

                        override fun newArray(size: Int) = arrayOfNulls<AttributeDetail>(size)
                }
        }
}
