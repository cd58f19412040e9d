/*
 * Holds the nullable order_processing switch from JSON and parcels it as two ints, so true, false
 * and null all survive the trip.
 */
package com.sdk.platform.configuration

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomePageFeature(
    @SerializedName("order_processing") private val orderProcessing: Boolean?
) : Parcelable {
    /**
     * Reads the presence flag first, and only when it is nonzero reads a second int, where any
     * nonzero value becomes true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderProcessing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1, 1, false writes 1, 0 and null writes only 0.
            parcel.writeInt(if (orderProcessing) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomePageFeature?> {
        override fun createFromParcel(parcel: Parcel): HomePageFeature {
            return HomePageFeature(parcel)
        }

        override fun newArray(size: Int): Array<HomePageFeature?> {
            return arrayOfNulls(size)
        }
    }
}
