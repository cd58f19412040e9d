/*
 * Holds a location type string and an integer coordinate list from JSON, parcelled for Android and
 * nested inside InformationAddress. The type string comes first, then the list as a presence flag,
 * a size and the values.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InformationLoc(
    @SerializedName("type") private val type: String?,
    @SerializedName("coordinates") private val coordinates: ArrayList<Int>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here decides how many ints follow. For coordinates [3, 7] the parcel
            // holds 1, 2, 3, 7, while an empty list is just 1, 0.
            val size = parcel.readInt()
            val list = ArrayList<Int>(size)
            repeat(size) {
                list.add(parcel.readInt())
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        if (coordinates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coordinates.size)
            for (value in coordinates) {
                parcel.writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationLoc?> {
        override fun createFromParcel(parcel: Parcel): InformationLoc {
            return InformationLoc(parcel)
        }

        override fun newArray(size: Int): Array<InformationLoc?> {
            return arrayOfNulls(size)
        }
    }
}
