/*
 * A serializable name-value pair tagged with an AttributeType, whose value can be of any type and
 * is written through AnySerializer. Its string form shows array contents instead of array
 * identities.
 */
package app.analytics4

import app.serial.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.internal.model.Attribute")
data class Attribute(

    val name: String,

    @Serializable(AnySerializer::class)
    val value: Any,

    val attributeType: AttributeType,
) {

    /**
     * The value goes through valueAsString so that array values print their elements.
     */
    override fun toString(): String {
        return "Attribute(name='$name', value=${valueAsString()}, attributeType=$attributeType)"
    }

    private fun valueAsString(): String {
        return when (value) {
            is ShortArray -> {
                value.contentToString()
            }
            is IntArray -> {
                value.contentToString()
            }
            is LongArray -> {
                value.contentToString()
            }
            is FloatArray -> {
                value.contentToString()
            }
            is DoubleArray -> {
                value.contentToString()
            }
            is Array<*> -> {
                value.contentToString()
            }
            else -> {
                value.toString()
            }
        }
    }
}
