/*
 * Writes a TrackingOptOutConfig as a four-field structure: two booleans, a list of strings and a
 * nested ScreenNameTrackingConfig, in the order and under the names its descriptor declares.
 */
package app.serial

import config.ScreenNameTrackingConfig
import config.TrackingOptOutConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class TrackingOptOutConfigSerializer : KSerializer<TrackingOptOutConfig> {
    /**
     * Built anew on each read of the property. Element indices 0 to 3 used in serialize follow the
     * order declared here, so adding or reordering an element means changing both.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("TrackingOptOutConfig") {
            element<Boolean>("isCarrierTrackingEnabled")
            element<Boolean>("isDeviceAttributeTrackingEnabled")
            element<List<String>>("optOutActivities")
            element("screenNameTrackingConfig", ScreenNameTrackingConfig.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: TrackingOptOutConfig) {
        val structureDescriptor = descriptor
        val composite = encoder.beginStructure(structureDescriptor)
        with(composite) {
            encodeBooleanElement(descriptor, 0, value.isCarrierTrackingEnabled)
            encodeBooleanElement(descriptor, 1, value.isDeviceAttributeTrackingEnabled)
            // A null optOutActivities is written as an empty list, so the encoded field is always
            // present; otherwise each entry contributes only its name.
            encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.optOutActivities?.map { it.name } ?: emptyList())
            encodeSerializableElement(descriptor, 3, ScreenNameTrackingConfig.serializer(), value.screenNameTrackingConfig)
        }
        composite.endStructure(structureDescriptor)
    }

    override fun deserialize(decoder: Decoder): TrackingOptOutConfig {
        return TrackingOptOutConfig.default()
    }
}
