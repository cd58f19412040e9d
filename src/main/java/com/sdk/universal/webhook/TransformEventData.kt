package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model representing transformed event information.
 *
 * Holds an internal event together with a company id, a list of strings and a payload map.
 * It is parcelable so it can be passed between Android components.
 *
 * @property event The internal transform event.
 *                 Annotated with `@SerializedName("event")` for JSON deserialization.
 * @property companyId The identifier of the company associated with the event.
 *                     Annotated with `@SerializedName("company_id")` for JSON deserialization.
 * @property contains List of strings associated with the event.
 *                    Annotated with `@SerializedName("contains")` for JSON deserialization.
 * @property payload A map containing event data as key-value pairs.
 *                   Annotated with `@SerializedName("payload")` for JSON deserialization.
 */
data class TransformEventData(
    @SerializedName("event")
    private val event: InternalTransformEvent?,

    @SerializedName("company_id")
    private val companyId: Double?,

    @SerializedName("contains")
    private val contains: ArrayList<String>?,

    @SerializedName("payload")
    private val payload: HashMap<String, Any>?
) : Parcelable {

    /**
     * Reads follow the order of writeToParcel: event, company id, contains, payload. Reordering
     * either side alone shifts every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInternalTransformEvent(),
        parcel.readTransformEventCompanyId(),
        parcel.readContainsList(),
        parcel.readTransformEventPayload()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInternalTransformEvent(event, flags)
        parcel.writeTransformEventCompanyId(companyId)
        // writeStringList encodes null itself as length -1, so contains needs no separate presence
        // marker, unlike the other three fields.
        parcel.writeStringList(contains)
        parcel.writeTransformEventPayload(payload)
    }

    companion object CREATOR : Parcelable.Creator<TransformEventData> {
        override fun createFromParcel(parcel: Parcel): TransformEventData =
            TransformEventData(parcel)

        override fun newArray(size: Int): Array<TransformEventData?> = arrayOfNulls(size)
    }
}

/**
 * Extension function to read an InternalTransformEvent from a Parcel.
 *
 * Reads an integer marker (0 for null, 1 for non-null), then creates the InternalTransformEvent
 * from the parcel if present. Returns null if the marker indicates a null value.
 *
 * @return InternalTransformEvent object, or null if not present
 */
private fun Parcel.readInternalTransformEvent(): InternalTransformEvent? {
    // The nested event has no length prefix. InternalTransformEvent's createFromParcel must
    // consume exactly what its writeToParcel wrote, or the company id and later fields are read
    // from the wrong position.
    return if (readInt() == 0) null
    else InternalTransformEvent.CREATOR.createFromParcel(this)
}

/**
 * Extension function to write a nullable InternalTransformEvent to a Parcel.
 *
 * Writes an integer marker (0 for null, 1 for non-null), then calls writeToParcel on the
 * event if present. If event is null, only the marker (0) is written.
 *
 * @param event Nullable InternalTransformEvent to write
 * @param flags Parcelable flags for the write operation
 */
private fun Parcel.writeInternalTransformEvent(event: InternalTransformEvent?, flags: Int) {
    if (event == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // The caller's flags are passed through unchanged to the nested write.
        event.writeToParcel(this, flags)
    }
}

/**
 * Extension function to read a nullable company ID from a Parcel.
 *
 * Reads an integer marker (0 for null, 1 for non-null), then reads the double value
 * if present. Returns null if the marker indicates a null value.
 *
 * @return Nullable Double containing the company ID, or null if no ID
 */
private fun Parcel.readTransformEventCompanyId(): Double? {
    // For example, 7.0 is read as marker 1 then double 7.0. A marker of 0 means no double follows.
    return if (readInt() == 0) null else readDouble()
}

/**
 * Extension function to write a nullable company ID to a Parcel.
 *
 * Writes an integer marker (0 for null, 1 for non-null), then writes the double value
 * if present. If companyId is null, only the marker (0) is written.
 *
 * @param companyId Nullable Double representing the company ID, or null
 */
private fun Parcel.writeTransformEventCompanyId(companyId: Double?) {
    if (companyId == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeDouble(companyId)
    }
}

/**
 * Extension function to read the contains list from a Parcel.
 *
 * @return ArrayList<String> read from the parcel, or null if not present
 */
private fun Parcel.readContainsList(): ArrayList<String>? {
    // createStringArrayList returns null when the stored length is -1, which matches what
    // writeStringList writes for a null list.
    return createStringArrayList()
}

/**
 * Extension function to read the transform event payload from a Parcel.
 *
 * Reads an integer marker (0 for null, 1 for non-null), then reads the map size and
 * all key-value pairs if present. Returns null if the marker indicates a null value.
 * Keys and values are stored exactly as read, nulls included.
 *
 * @return HashMap<String, Any> containing the transform event data, or null if not present
 */
private fun Parcel.readTransformEventPayload(): HashMap<String, Any>? {
    return if (readInt() == 0) null
    else {
        // A negative size from the parcel makes the HashMap constructor throw before any entry is
        // read.
        val size = readInt()
        // The cast is unchecked under erasure, so null keys or values survive in a map typed as
        // non-null.
        @Suppress("UNCHECKED_CAST")
        HashMap<String?, Any?>(size).apply {
            repeat(size) {
                // The class loader lets readValue resolve Parcelable and Serializable values
                // written by writeValue.
                put(readString(), readValue(TransformEventData::class.java.classLoader))
            }
        } as HashMap<String, Any>
    }
}

/**
 * Extension function to write a nullable transform event payload to a Parcel.
 *
 * Writes an integer marker (0 for null, 1 for non-null), followed by the size of the map
 * and all key-value pairs if present. If payload is null, only the marker (0) is written.
 *
 * @param payload Nullable HashMap<String, Any> containing event data, or null
 */
private fun Parcel.writeTransformEventPayload(payload: HashMap<String, Any>?) {
    if (payload == null) {
        writeInt(0)
    } else {
        // For example, {"k" to "v"} becomes 1, size 1, "k", then the type-tagged "v".
        writeInt(1)
        payload.run {
            writeInt(size)
            forEach { (k, v) ->
                writeString(k)
                // writeValue throws RuntimeException for unsupported value types, and the marker
                // and size are already written at that point.
                writeValue(v)
            }
        }
    }
}
