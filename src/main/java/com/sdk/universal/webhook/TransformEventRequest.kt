package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model representing the request structure for transforming events.
 *
 * Holds the event's name, type, category and version together with its schema.
 * It is parcelable so it can be passed between Android components.
 *
 * @property eventName The name of the event.
 *                     Annotated with `@SerializedName("event_name")` for JSON deserialization.
 * @property eventType The type of the event.
 *                     Annotated with `@SerializedName("event_type")` for JSON deserialization.
 * @property eventCategory The category of the event.
 *                         Annotated with `@SerializedName("event_category")` for JSON deserialization.
 * @property eventVersion The version of the event.
 *                        Annotated with `@SerializedName("event_version")` for JSON deserialization.
 * @property event The event schema holding payload and meta data.
 *                 Annotated with `@SerializedName("event")` for JSON deserialization.
 */
data class TransformEventRequest(
    @SerializedName("event_name")
    private val eventName: String?,

    @SerializedName("event_type")
    private val eventType: String?,

    @SerializedName("event_category")
    private val eventCategory: String?,

    @SerializedName("event_version")
    private val eventVersion: String?,

    @SerializedName("event")
    private val event: EventSchema?
) : Parcelable {

    /**
     * Reads must match writeToParcel: the four strings in order, then the event. A mismatch shifts
     * every later read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readEventName(),
        parcel.readEventType(),
        parcel.readEventCategory(),
        parcel.readEventVersion(),
        parcel.readEvent()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeEventName(eventName)
        parcel.writeEventType(eventType)
        parcel.writeEventCategory(eventCategory)
        parcel.writeEventVersion(eventVersion)
        // The event goes last because it is variable length and carries its own nested markers.
        parcel.writeEvent(event, flags)
    }

    /**
     * Android finds this static field by the name CREATOR, so it must not be renamed.
     */
    companion object CREATOR : Parcelable.Creator<TransformEventRequest> {
        override fun createFromParcel(parcel: Parcel): TransformEventRequest =
            TransformEventRequest(parcel)

        override fun newArray(size: Int): Array<TransformEventRequest?> = arrayOfNulls(size)
    }
}

/**
 * Extension function to read the event name from a Parcel.
 *
 * @return String containing the event name, or null if not present
 */
private fun Parcel.readEventName(): String? {
    // readString and writeString carry null natively, which is why the four string fields need no
    // presence marker.
    return readString()
}

/**
 * Extension function to read the event type from a Parcel.
 *
 * @return String containing the event type, or null if not present
 */
private fun Parcel.readEventType(): String? {
    return readString()
}

/**
 * Extension function to read the event category from a Parcel.
 *
 * @return String containing the event category, or null if not present
 */
private fun Parcel.readEventCategory(): String? {
    return readString()
}

/**
 * Extension function to read the event version from a Parcel.
 *
 * @return String containing the event version, or null if not present
 */
private fun Parcel.readEventVersion(): String? {
    return readString()
}

/**
 * Extension function to read a nullable EventSchema from a Parcel.
 *
 * Reads an integer marker (0 for null, 1 for non-null), then creates the EventSchema
 * from the parcel if present. Returns null if the marker indicates a null value.
 *
 * @return EventSchema object, or null if not present
 */
private fun Parcel.readEvent(): EventSchema? {
    // The CREATOR is called directly instead of readParcelable, so no class name is stored and the
    // type is fixed to EventSchema. EventSchema's own fields follow the marker immediately.
    return if (readInt() == 0) null else EventSchema.CREATOR.createFromParcel(this)
}

/**
 * Extension function to write the event name to a Parcel.
 *
 * @param eventName Nullable String containing the event name
 */
private fun Parcel.writeEventName(eventName: String?) {
    writeString(eventName)
}

/**
 * Extension function to write the event type to a Parcel.
 *
 * @param eventType Nullable String containing the event type
 */
private fun Parcel.writeEventType(eventType: String?) {
    writeString(eventType)
}

/**
 * Extension function to write the event category to a Parcel.
 *
 * @param eventCategory Nullable String containing the event category
 */
private fun Parcel.writeEventCategory(eventCategory: String?) {
    writeString(eventCategory)
}

/**
 * Extension function to write the event version to a Parcel.
 *
 * @param eventVersion Nullable String containing the event version
 */
private fun Parcel.writeEventVersion(eventVersion: String?) {
    writeString(eventVersion)
}

/**
 * Extension function to write a nullable EventSchema to a Parcel.
 *
 * Writes an integer marker (0 for null, 1 for non-null), then calls writeToParcel on the
 * event if present. If event is null, only the marker (0) is written.
 *
 * @param event Nullable EventSchema to write
 * @param flags Parcelable flags for the write operation
 */
private fun Parcel.writeEvent(event: EventSchema?, flags: Int) {
    if (event == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // For example, an event with a null payload and an empty meta is written as 1 (event
        // present), 0 (payload absent), 1 (meta present), 0 (meta size).
        event.writeToParcel(this, flags)
    }
}
