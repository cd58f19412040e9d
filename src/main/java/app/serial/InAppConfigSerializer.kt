/*
 * Writes an InAppConfig as a two-field structure: the opt-out list reduced to the names of its
 * entries, and the new-activity flag. The element indices used in serialize must match the order
 * in which the descriptor declares the fields.
 */
package app.serial

import config.InAppConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

class InAppConfigSerializer : KSerializer<InAppConfig> {
    override fun deserialize(decoder: Decoder): InAppConfig {
        return InAppConfig.defaultConfig()
    }

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("InAppConfig") {
            element<List<String>>(
                "optOutActivities"
            )
            element<Boolean>(
                "isShowInAppInNewActivityEnabled"
            )
        }

    override fun serialize(encoder: Encoder, value: InAppConfig) {
        encoder.encodeStructure(descriptor) {
            val optOutActivities = value.optOutActivities
            // A null opt-out list is written as an empty list, so the field is always present. A
            // list of two entries gives a list of their two name values.
            val optOutActivitiesNames = optOutActivities?.map { activity->
                activity.name
            } ?: emptyList()
            encodeSerializableElement(descriptor, 0, ListSerializer(String.serializer()), optOutActivitiesNames)
            encodeBooleanElement(descriptor, 1, value.isShowInAppInNewActivityEnabled)
        }
    }
}
