/*
 * Holds network encryption settings as a kotlinx-serializable class under the serial name fixed in
 * the annotation: an on/off flag plus separate encoded keys for debug and release builds.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration class to manage settings related to Network Data Security
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkDataSecurityConfig")
class NetworkDataSecurityConfig(
    val isEncryptionEnabled: Boolean,
    val encryptionEncodedDebugKey: String,
    val encryptionEncodedReleaseKey: String
) {
    override fun toString(): String {
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$isEncryptionEnabled, encryptionKey=$encryptionEncodedReleaseKey)"
    }

    companion object {
        /**
         * The default has encryption off, with both key strings empty.
         */
        fun defaultConfig(): NetworkDataSecurityConfig {
            return NetworkDataSecurityConfig(false, "", "")
        }
    }
}
