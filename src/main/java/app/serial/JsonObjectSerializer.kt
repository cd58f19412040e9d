/*
 * Serialises an org.json JSONObject by converting it with toJsonObject and writing the result
 * through JsonElement's serializer, so leaf values come out as strings. deserialize reads a single
 * string and parses it as a JSONObject.
 */
package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

class JsonObjectSerializer : KSerializer<JSONObject> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("JSONObject")

    override fun deserialize(decoder: Decoder): JSONObject {
        return JSONObject(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: JSONObject) {
        val jsonElement = value.toJsonObject()
        encoder.encodeSerializableValue(JsonElement.serializer(), jsonElement)
    }
}
