package com.sdk.universal.webhook

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data model holding an event as a payload map and a meta map.
 *
 * It is parcelable so it can be passed between Android components.
 *
 * @property payload A map containing the event content as arbitrary key-value pairs.
 *                   Annotated with `@SerializedName("payload")` for JSON deserialization.
 * @property meta A map containing metadata about the event as arbitrary key-value pairs.
 *                Annotated with `@SerializedName("meta")` for JSON deserialization.
 */
data class EventSchema(
    @SerializedName("payload")
    private val payload: HashMap<String, Any>?,

    @SerializedName("meta")
    private val meta: HashMap<String, Any>?
) : Parcelable {

    /**
     * Reads must follow the order of writeToParcel, payload then meta. Changing the order on one
     * side only makes every later read land on the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readPayload(),
        parcel.readMeta()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writePayload(payload)
        parcel.writeMeta(meta)
    }

    /**
     * The companion must stay named CREATOR. Android looks up this static field by name to rebuild
     * the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<EventSchema> {
        override fun createFromParcel(parcel: Parcel): EventSchema = EventSchema(parcel)
        override fun newArray(size: Int): Array<EventSchema?> = arrayOfNulls(size)
    }
}

/**
 * Extension function to read a payload map from a Parcel.
 *
 * Reads a presence marker, then the map size followed by key-value pairs.
 * Returns null if the marker is 0.
 *
 * @return HashMap<String, Any> containing the payload data, or null if not present
 */
private fun Parcel.readPayload(): HashMap<String, Any>? {
    // Any nonzero marker counts as present, although writePayload only ever writes 1.
    return if (readInt() != 0) readPayloadMap() else null
}

/**
 * Reads the payload map from the parcel.
 *
 * Keys and values are stored exactly as read, nulls included.
 *
 * @return HashMap containing the payload key-value pairs
 */
private fun Parcel.readPayloadMap(): HashMap<String, Any> {
    val size = readInt()
    // Type erasure leaves this cast unchecked, so a null key or value read here stays in a map
    // whose type says non-null.
    @Suppress("UNCHECKED_CAST")
    return HashMap<String?, Any?>(size).apply {
        repeat(size) {
            // readValue uses this class loader to resolve Parcelable and Serializable values that
            // writeValue stored.
            put(readString(), readValue(EventSchema::class.java.classLoader))
        }
    } as HashMap<String, Any>
}

/**
 * Extension function to read a meta map from a Parcel.
 *
 * Reads a presence marker, then the map size followed by key-value pairs.
 * Returns null if the marker is 0.
 *
 * @return HashMap containing metadata, or null if not present
 */
private fun Parcel.readMeta(): HashMap<String, Any>? {
    return if (readInt() != 0) readMetaMap() else null
}

/**
 * Reads the meta map from the parcel.
 *
 * Keys and values are stored exactly as read, nulls included.
 *
 * @return HashMap containing the meta key-value pairs
 */
private fun Parcel.readMetaMap(): HashMap<String, Any> {
    // This uses the same layout and cast rules as readPayloadMap, and it must stay in step with
    // writeMeta.
    val size = readInt()
    @Suppress("UNCHECKED_CAST")
    return HashMap<String?, Any?>(size).apply {
        repeat(size) {
            put(readString(), readValue(EventSchema::class.java.classLoader))
        }
    } as HashMap<String, Any>
}

/**
 * Extension function to write a payload map to a Parcel.
 *
 * Writes a presence marker (0 or 1), followed by size and key-value pairs.
 * If payload is null, only the marker 0 is written.
 *
 * @param payload HashMap<String, Any> containing payload data, or null
 */
private fun Parcel.writePayload(payload: HashMap<String, Any>?) {
    if (payload == null) {
        writeInt(0)
    } else {
        // For example, {"a" to 1} is written as 1, then size 1, then "a", then the type-tagged
        // value 1. A null map is the single int 0.
        writeInt(1)
        payload.run {
            writeInt(size)
            forEach { (k, v) ->
                writeString(k)
                // writeValue throws RuntimeException for types Parcel cannot marshal. By then the
                // marker and size are already in the parcel.
                writeValue(v)
            }
        }
    }
}

/**
 * Extension function to write a meta map to a Parcel.
 *
 * Writes a presence marker (0 or 1), followed by size and key-value pairs.
 * If meta is null, only the marker 0 is written.
 *
 * @param meta HashMap<String, Any> containing metadata, or null
 */
private fun Parcel.writeMeta(meta: HashMap<String, Any>?) {
    if (meta == null) {
        writeInt(0)
    } else {
        writeInt(1)
        meta.run {
            writeInt(size)
            forEach { (k, v) ->
                writeString(k)
                writeValue(v)
            }
        }
    }
}
