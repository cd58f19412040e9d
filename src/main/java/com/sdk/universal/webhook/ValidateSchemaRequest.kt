/*
 * Carries an event's name, type, category and version, a nested EventSchema and a free-form schema
 * map, mapped by Gson to their JSON keys, and flattens them into an Android Parcel. writeToParcel
 * and the Parcel constructor must stay in the same order: four strings, then a presence flag and
 * the EventSchema, then a presence flag, an entry count and key/value pairs.
 */
package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateSchemaRequest(
    @SerializedName("event_name")
    private val eventName: String?,

    @SerializedName("event_type")
    private val eventType: String?,

    @SerializedName("event_category")
    private val eventCategory: String?,

    @SerializedName("event_version")
    private val eventVersion: String?,

    @SerializedName("event")
    private val event: EventSchema?,

    @SerializedName("event_schema")
    private val eventSchema: HashMap<String?, Any?>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) EventSchema.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            val listSize = parcel.readInt()
            HashMap<String?, Any?>(listSize).apply {
                repeat(listSize) {
                    // readValue uses this class's loader to resolve nested Parcelable values; keys
                    // may come back null.
                    put(parcel.readString(), parcel.readValue(ValidateSchemaRequest::class.java.classLoader))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeString(eventType)
        parcel.writeString(eventCategory)
        parcel.writeString(eventVersion)
        if (event != null) {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (eventSchema != null) {
            parcel.writeInt(1)
            // The count precedes the pairs so the reader knows how many to consume; for example, a
            // map with 2 entries writes 1, 2, then two key/value pairs.
            parcel.writeInt(eventSchema.size)
            eventSchema.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateSchemaRequest> {
        override fun createFromParcel(parcel: Parcel): ValidateSchemaRequest {
            return ValidateSchemaRequest(parcel)
        }

        override fun newArray(size: Int): Array<ValidateSchemaRequest?> {
            return arrayOfNulls(size)
        }
    }
}
