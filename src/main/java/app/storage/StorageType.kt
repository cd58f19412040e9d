/*
 * Maps stored integer codes to value types and back.
 */
package app.storage

internal enum class StorageType(val code: Int) {
    STRING(0),
    STRING_SET(1),
    INT(2),
    FLOAT(3),
    LONG(4),
    BOOLEAN(5);
    companion object {
        private val map = entries.associateBy(StorageType::code)

        /**
         * Returns null for unknown codes; for example, fromInt(6) is null.
         */
        fun fromInt(type: Int) = map[type]
    }
}
