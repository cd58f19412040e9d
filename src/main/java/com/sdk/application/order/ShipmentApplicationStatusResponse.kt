/*
 * Wraps an optional list of StatusesBodyResponse entries, filled by Gson from the statuses key and
 * carried through Android Parcels. The list is written as a presence flag, its size, then each
 * element's own record, and createFromParcel reads the same sequence back.
 */
package com.sdk.application.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ShipmentApplicationStatusResponse(
    @SerializedName("statuses")
    private val statuses: ArrayList<StatusesBodyResponse>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A null list writes only 0, while an empty list writes 1, 0, so the two cases stay
            // distinct after reading.
            parcel.writeInt(statuses.size)
            for (response in statuses) {
                response.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentApplicationStatusResponse> {
        override fun createFromParcel(parcel: Parcel): ShipmentApplicationStatusResponse {
            val statuses: ArrayList<StatusesBodyResponse>?
            if (parcel.readInt() == 0) {
                statuses = null
            } else {
                val size = parcel.readInt()
                statuses = ArrayList(size)
                repeat(size) {
                    // Each element is rebuilt by StatusesBodyResponse.CREATOR, whose reads must
                    // match its writeToParcel for the following elements to line up.
                    statuses.add(StatusesBodyResponse.CREATOR.createFromParcel(parcel))
                }
            }
            return ShipmentApplicationStatusResponse(statuses)
        }

        override fun newArray(size: Int): Array<ShipmentApplicationStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
