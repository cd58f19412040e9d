/*
 * Describes one event by name, type, category and version, each an optional string that Gson fills
 * from snake_case JSON keys, and flattens it into an Android Parcel. A parcel stores no field
 * names, so reading and writing must visit the four strings in the same order. Swapping two writes
 * would quietly swap those values after a round trip.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventConfigBase(

    @SerializedName("event_name")
    val eventName: String?,


    @SerializedName("event_type")
    val eventType: String?,


    @SerializedName("event_category")
    val eventCategory: String?,


    @SerializedName("version")
    val version: String?
) : Parcelable {
    /**
     * readString gives back null for a null that writeString stored, so absent fields survive the
     * round trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(eventType)
        parcel.writeString(eventCategory)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the entry point Android uses to rebuild EventConfigBase instances and typed arrays
     * of them.
     */
    companion object CREATOR : Parcelable.Creator<EventConfigBase> {
        override fun createFromParcel(parcel: Parcel): EventConfigBase {
            return EventConfigBase(parcel)
        }

        override fun newArray(size: Int): Array<EventConfigBase?> {
            return arrayOfNulls(size)
        }
    }
}
