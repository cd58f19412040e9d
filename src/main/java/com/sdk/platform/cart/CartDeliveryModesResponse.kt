/*
 * Holds the available delivery modes and the pickup store ids for a cart, each list optional,
 * taken from JSON and passed through Android parcels. The two lists use different parcel layouts:
 * pickupStores is written by hand as a flag, a size and then each int, while availableModes uses
 * the platform string-list helpers. CREATOR must read the same layout in the same order that
 * writeToParcel writes it.
 */
package com.sdk.platform.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class CartDeliveryModesResponse(

    @SerializedName("pickup_stores")
    private var pickupStores: ArrayList<Int>?,

    @SerializedName("available_modes")
    private var availableModes: ArrayList<String>?

) : Parcelable {

    class CartDeliveryModesResponseCreator : Parcelable.Creator<CartDeliveryModesResponse> {
        override fun createFromParcel(parcel: Parcel): CartDeliveryModesResponse {
            return CartDeliveryModesResponse(
                pickupStores = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).mapTo(ArrayList<Int>()) { parcel.readInt() },
                availableModes = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<CartDeliveryModesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartDeliveryModesResponse> = CartDeliveryModesResponseCreator();
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pickupStores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pickupStores!!.size)
            for (element in pickupStores!!) {
                parcel.writeInt(element)
            }
        }
        // writeStringList records null by itself, so availableModes needs no separate presence
        // flag.
        parcel.writeStringList(availableModes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartDeliveryModesResponse) return false

        if (pickupStores != other.pickupStores) return false
        if (availableModes != other.availableModes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pickupStores?.hashCode() ?: 0
        result = 31 * result + (availableModes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CartDeliveryModesResponse(" +
                "pickupStores=" + pickupStores +
                ", availableModes=" + availableModes + ")"
    }

}
