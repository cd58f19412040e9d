/*
 * Wraps a nullable list of LocationCountry from the JSON key items and writes it into an Android
 * Parcel by calling each country's own writeToParcel. Reading back goes through
 * LocationCountry.CREATOR, so both classes must agree on each country's layout.
 */
package com.sdk.universal.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Locations(
    @SerializedName("items") private var items: ArrayList<LocationCountry>?
) : Parcelable {

    // Reads a presence flag, then the item count, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // The count only sizes the list up front. A present but empty list writes 1, 0 and
            // reads back as an empty list, not null.
            val list = ArrayList<LocationCountry>(size)
            for (i in 0 until size) {
                list.add(LocationCountry.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (i in items!!) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Locations> {
        override fun createFromParcel(parcel: Parcel): Locations {
            return Locations(parcel)
        }

        override fun newArray(size: Int): Array<Locations?> {
            return arrayOfNulls(size)
        }
    }
}
