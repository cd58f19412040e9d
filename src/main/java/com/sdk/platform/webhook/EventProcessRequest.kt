/*
 * Carries the filter fields of an event-processing request and moves them across Android parcels;
 * Gson annotations map each field to its JSON key. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together. Each nullable list is preceded by a presence flag of 0 or 1. Strings rely on Parcel's
 * own null handling.
 */
package com.sdk.platform.webhook

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EventProcessRequest(
        @SerializedName("search_text")
        val searchText: String?,
        @SerializedName("end_date")
        val endDate: String?,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("subscriber_ids")
        val subscriberIds: ArrayList<Int>?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("event")
        val event: ArrayList<Event>?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchText)
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        // The list is written as a presence flag, then its size, then its elements. For example,
        // subscriberIds of [7, 9] writes 1, 2, 7, 9, and null writes only 0.
        if (subscriberIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriberIds.size)
            subscriberIds.forEach {
                parcel.writeInt(it)
            }
        }
        parcel.writeString(status)
        if (event == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(event.size)
            event.forEach {
                // Each element writes itself inline with no flag of its own, so createFromParcel
                // must read exactly size elements through Event.createFromParcel.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventProcessRequest> {
        override fun createFromParcel(parcel: Parcel): EventProcessRequest {
            val searchText = parcel.readString()
            val endDate = parcel.readString()
            val startDate = parcel.readString()
            val subscriberIds = if (parcel.readInt() == 0){
                null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the written size. A size of 0 gives an empty list, not null,
                // because the flag was 1.
                val array = ArrayList<Int>(size)
                for (i in 0 until size){
                    array.add(parcel.readInt())
                }
                array
            }
            val status = parcel.readString()
            val event = if (parcel.readInt() == 0){
                null
            } else {
                val size = parcel.readInt()
                val array = ArrayList<Event>(size)
                for (i in 0 until size){
                    array.add(Event.createFromParcel(parcel))
                }
                array
            }
            return EventProcessRequest(searchText, endDate, startDate, subscriberIds, status, event)
        }

        override fun newArray(size: Int): Array<EventProcessRequest?> {
            return arrayOfNulls(size)
        }
    }
}
