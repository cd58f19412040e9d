/*
 * Wraps a single display type string mapped from JSON by Gson, and parcels it as one string that
 * createFromParcel reads back.
 */
package com.sdk.platform.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributeMasterDetails (
    @SerializedName("display_type")
    private val displayType: String? = null
)  : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null itself, so a missing display type round-trips as null without a
        // presence flag.
        parcel.writeString(displayType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttributeMasterDetails> {
        override fun createFromParcel(parcel: Parcel): AttributeMasterDetails {
            return AttributeMasterDetails(
                displayType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AttributeMasterDetails?> {
            return arrayOfNulls(size)
        }
    }
}
