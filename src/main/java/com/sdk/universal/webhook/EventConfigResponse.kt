/*
 * Wraps the optional list of EventConfig objects under the JSON key "event_configs" and parcels it
 * by hand. Each element is written with its own writeToParcel and read back with
 * EventConfig.CREATOR. The elements sit back to back with no length per item, so reading works
 * only if each EventConfig reads exactly what it wrote.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventConfigResponse(

    @SerializedName("event_configs")
    val eventConfigs: ArrayList<EventConfig>?
) : Parcelable {
    // Layout: presence flag (0 = null), then element count, then each element without a marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Example: a list of two configs is stored as 1, 2 and then two EventConfig blocks. An
            // empty list is stored as 1, 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<EventConfig>(size)
            repeat(size) {
                list.add(EventConfig.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so the null check smart-casts it for the loop below.
        val configs = eventConfigs
        if (configs == null) {
            parcel.writeInt(0)
        } else {
            // This flag of 1 lets the reader tell an empty list apart from a null one.
            parcel.writeInt(1)
            parcel.writeInt(configs.size)
            for (config in configs) {
                config.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventConfigResponse> {
        override fun createFromParcel(parcel: Parcel): EventConfigResponse {
            return EventConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<EventConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
