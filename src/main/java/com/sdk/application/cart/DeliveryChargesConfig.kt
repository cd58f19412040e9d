/*
 * Parcelable delivery-charge settings keyed for Gson: an optional enabled flag and an optional
 * list of ChargesThreshold entries. enabled is written as a presence int plus a value int. The
 * list is written as a presence int, its size and each entry through the entry's own
 * writeToParcel. The creator reads back in that order and rebuilds each entry through
 * ChargesThreshold.CREATOR, so the entry's write and read must stay symmetric.
 */
package com.sdk.application.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargesConfig(
    @SerializedName("enabled")
    var enabled: Boolean?,
    @SerializedName("charges")
    var charges: ArrayList<ChargesThreshold>?
):Parcelable{
    class DeliveryChargesConfigCreator : Parcelable.Creator<DeliveryChargesConfig> {
        override fun createFromParcel(parcel: Parcel) = DeliveryChargesConfig(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if(parcel.readInt() == 0) {
                null
            } else {
                // An empty list is written as flag 1 and size 0, so it comes back as an empty
                // list, not null.
                val listSize = parcel.readInt()
                val detailsList = ArrayList<ChargesThreshold>(listSize)
                for (i in 0 until listSize) {
                    detailsList.add(ChargesThreshold.CREATOR.createFromParcel(parcel))
                }

                detailsList
            }
        )

        override fun newArray(size: Int): Array<DeliveryChargesConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val enabled = this.enabled
        if(enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(enabled) 1 else 0)
        }

        val charges = this.charges
        if (charges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader relies on this count to know how many entries to read.
            parcel.writeInt(charges.size)
            charges.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryChargesConfig> = DeliveryChargesConfigCreator()
    }
}
