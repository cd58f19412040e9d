/*
 * Groups storage settings in one internal serializable object that nests the encryption config and
 * offers a default.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.StorageSecurityConfig")
internal class StorageSecurityConfig(
    val storageEncryptionConfig: StorageEncryptionConfig
) {
    override fun toString(): String {
        return "(storageEncryptionConfig=$storageEncryptionConfig)"
    }

    companion object {
        /**
         * The default is built from the encryption default, so encryption starts off.
         */
        fun createDefault(): StorageSecurityConfig {
            return StorageSecurityConfig(StorageEncryptionConfig.createDefault())
        }
    }
}
