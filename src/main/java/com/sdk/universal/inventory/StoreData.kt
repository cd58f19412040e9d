/*
 * Wraps a single location id, mapped from the JSON "location_id" key, and parcels it as one string
 * that createFromParcel reads back.
 */
package com.sdk.universal.inventory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreData(@SerializedName("location_id") private var locationId: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null itself, so no presence flag is needed here.
        parcel.writeString(locationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreData> {
        override fun createFromParcel(parcel: Parcel): StoreData {
            return StoreData(parcel.readString())
        }

        override fun newArray(size: Int): Array<StoreData?> {
            return arrayOfNulls(size)
        }
    }

}
