/*
 * Holds a status update request (status, shipment entries, a bag-state exclusion value and a split
 * flag) that Gson maps from JSON keys and Android passes through a Parcel. writeToParcel writes
 * the fields in declaration order, and the private Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.sdk.platform.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatuesRequest(
    @SerializedName("status") private val status: String? = null,
    @SerializedName("shipments") private val shipments: ArrayList<ShipmentsRequest>? = null,
    @SerializedName("exclude_bags_next_state") private val excludeBagsNextState: String? = null,
    @SerializedName("split_shipment") private val splitShipment: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StatuesRequest> {
        override fun createFromParcel(parcel: Parcel): StatuesRequest {
            return StatuesRequest(parcel)
        }

        override fun newArray(size: Int): Array<StatuesRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constructor arguments are evaluated left to right, so each read here consumes the Parcel in
     * the order writeToParcel wrote it; moving one argument shifts every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        // presence flag, then the element count followed by the elements
        shipments = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShipmentsRequest>(size)
            for (i in 0 until size) {
                list.add(ShipmentsRequest.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        splitShipment = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        if (shipments == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(shipments.size)
            for (request in shipments) {
                request.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(excludeBagsNextState)
        if (splitShipment == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (splitShipment) 1 else 0)
        }
    }
}
