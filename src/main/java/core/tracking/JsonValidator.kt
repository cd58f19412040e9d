/*
 * Reports whether a value is a Java array; a JSONArray or a List gives false.
 */
package core.tracking

object JsonValidator {

    fun isJsonArray(value: Any): Boolean = value.javaClass.isArray
}
