/*
 * A name-value string pair whose toString quotes both parts.
 */
package app.analytics4

class DeviceAttribute(
    val attrName: String,
    val attrValue: String
) {
    override fun toString(): String {
        return "DeviceAttribute(name='$attrName', value='$attrValue')"
    }
}
