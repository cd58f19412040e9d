/*
 * Serialises values of any type. A GeoLocation2 is written with its own serializer, an Android
 * Location is first turned into a GeoLocation2 from its latitude and longitude, and everything
 * else goes through toJsonElement.
 */
package app.serial

import android.location.Location
import app.model.GeoLocation2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

class AnySerializer : KSerializer<Any> {
    /**
     * A new descriptor named JSONObject is built on each read of this property.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("JSONObject")

    override fun deserialize(decoder: Decoder): Any {
        return Any()
    }

    override fun serialize(encoder: Encoder, value: Any) {
         when (value) {
            is GeoLocation2 -> encoder.encodeSerializableValue(GeoLocation2.serializer(), value)
            is Location -> encoder.encodeSerializableValue(
                GeoLocation2.serializer(),
                GeoLocation2(value.latitude, value.longitude)
            )

            else -> encoder.encodeSerializableValue(JsonElement.serializer(), value.toJsonElement())
        }
    }
}
