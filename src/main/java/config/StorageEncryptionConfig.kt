/*
 * Holds the serializable storage encryption flag, visible only inside the module, with a default
 * that leaves encryption off.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageEncryptionConfig")
internal class StorageEncryptionConfig(
    val isEncryptionEnabled: Boolean
) {
    override fun toString(): String {
        return "(isStorageEncryptionEnabled=$isEncryptionEnabled)"
    }

    companion object {
        /**
         * Encryption stays off unless a caller builds the instance with true.
         */
        fun createDefault(): StorageEncryptionConfig {
            return StorageEncryptionConfig(false)
        }
    }
}
