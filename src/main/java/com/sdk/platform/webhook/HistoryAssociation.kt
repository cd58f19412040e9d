/*
 * Links a company id to a list of subscriber ids and parcels both. Each field is prefixed by a 0
 * or 1 presence flag so that null survives the round trip. The read side in CREATOR follows the
 * write order exactly.
 */
package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HistoryAssociation(
        @SerializedName("company_id")
        val companyId: Int?,
        @SerializedName("subscriber_ids")
        val subscriberIds: ArrayList<Int>?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int cannot go through writeInt directly. So null writes 0, and a value such
        // as 42 writes 1 then 42.
        if (companyId == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(companyId)
        }
        if (subscriberIds == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriberIds.size)
            for (it in subscriberIds){
                parcel.writeInt(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryAssociation> {
        override fun createFromParcel(parcel: Parcel): HistoryAssociation {
            val companyId = if (parcel.readInt() == 0){
                null
            } else {
                parcel.readInt()
            }
            val subscriberIds = if (parcel.readInt() == 0){
                null
            } else {
                // Reads the count that was written before the elements. An empty list comes back
                // empty, not null, because its flag was 1.
                val size = parcel.readInt()
                val array = ArrayList<Int>(size)
                for (i in 0 until size){
                    array.add(parcel.readInt())
                }
                array
            }
            return HistoryAssociation(
                companyId,
                subscriberIds
            )
        }
        override fun newArray(size: Int): Array<HistoryAssociation?> {
            return arrayOfNulls(size)
        }

    }
}
