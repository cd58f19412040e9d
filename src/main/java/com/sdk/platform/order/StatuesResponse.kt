/*
 * Wraps the shipment list returned for a status update so that Gson can fill it from JSON and
 * Android can pass it through a Parcel. The list is written and read back as a presence flag, then
 * a count, then each element.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatuesResponse(
    @SerializedName("shipments") private val shipments: ArrayList<ShipmentsResponse>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StatuesResponse> {
        override fun createFromParcel(parcel: Parcel): StatuesResponse {
            return StatuesResponse(parcel)
        }

        override fun newArray(size: Int): Array<StatuesResponse?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        // presence flag, then the element count followed by the elements
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShipmentsResponse>(size)
            for (i in 0 until size) {
                list.add(ShipmentsResponse.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 and then a count of 0, so the
        // reader rebuilds an empty list rather than null.
        if (shipments == null)parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(shipments.size)
            for (response in shipments) {
                response.writeToParcel(parcel, flags)
            }
        }
    }
}
