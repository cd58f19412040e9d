/*
 * Holds one network authorization switch, whether JWT is enabled, as a kotlinx-serializable class
 * under the serial name fixed in the annotation.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration class for Network Authorization.
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkAuthorizationConfig")
class NetworkAuthorizationConfig(val isJwtEnabled: Boolean) {

    override fun toString(): String {
        return "NetworkAuthorizationConfig(isJwtEnabled=$isJwtEnabled)"
    }

    companion object {
        /**
         * The constructor has no default value, so this is the ready-made instance with JWT off.
         */
        fun defaultConfig(): NetworkAuthorizationConfig {
            return NetworkAuthorizationConfig(false);
        }
    }
}
