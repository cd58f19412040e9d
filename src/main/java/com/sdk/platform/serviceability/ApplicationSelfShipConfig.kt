/*
 * Wraps a free-form self_ship map and parcels it entry by entry: a presence flag, then the entry
 * count, then each key string and its value.
 */
package com.sdk.platform.serviceability

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApplicationSelfShipConfig(

    @SerializedName("self_ship")
    private val selfShip:HashMap<String?,Any?> ?= null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            HashMap<String?, Any?>().apply {
                // The count written before the entries tells the reader how many key/value pairs
                // to consume. readValue uses this class's loader to rebuild nested objects.
                repeat(parcel.readInt()) {
                    this[parcel.readString()] = parcel.readValue(ApplicationSelfShipConfig::class.java.classLoader)
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selfShip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selfShip.size)
            selfShip.forEach { (k, v) ->
                parcel.writeString(k)
                // writeValue handles only the types that Parcel supports, so any other value in
                // the map makes writing fail.
                parcel.writeValue(v)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicationSelfShipConfig> {
        override fun createFromParcel(parcel: Parcel): ApplicationSelfShipConfig {
            return ApplicationSelfShipConfig(parcel)
        }

        override fun newArray(size: Int): Array<ApplicationSelfShipConfig?> {
            return arrayOfNulls(size)
        }
    }
}
