/*
 * Holds the descriptive strings of a catalog filter key, filled by Gson from the annotated JSON
 * names and written to a Parcel as four strings in a fixed order.
 */
package com.sdk.application.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductFiltersKey(
    @SerializedName("logo") private val logo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("display") val display: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString records null itself, so no presence flags are needed; the order logo, name,
        // kind, display must match the constructor order used in createFromParcel.
        parcel.writeString(logo)
        parcel.writeString(name)
        parcel.writeString(kind)
        parcel.writeString(display)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductFiltersKey> {
        override fun createFromParcel(parcel: Parcel): ProductFiltersKey {
            // The reads are positional, so each of the four strings fills the constructor
            // parameter in the same place as its write.
            return ProductFiltersKey(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductFiltersKey?> {
            return arrayOfNulls(size)
        }
    }
}
