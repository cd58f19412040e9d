/*
 * Holds the network request settings (data security, authorization and whether connections are
 * cached) as a serializable value, with a factory for the default set.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, is what encoded data uses to identify this type.
 */
@Serializable
@SerialName("com.moengage.core.config.NetworkRequestConfig")
class NetworkRequestConfig(
    var networkDataSecurityConfig: NetworkDataSecurityConfig,
    val networkAuthorizationConfig: NetworkAuthorizationConfig,
    val shouldCacheConnection: Boolean,
) {

    companion object {
        /**
         * Defaults turn connection caching on.
         */
        fun createDefault(): NetworkRequestConfig = NetworkRequestConfig(
            NetworkDataSecurityConfig.defaultConfig(),
            NetworkAuthorizationConfig.defaultConfig(),
            true
        )
    }

    override fun toString(): String {
        return "NetworkRequestConfig(networkDataSecurityConfig=$networkDataSecurityConfig, networkAuthorizationConfig=$networkAuthorizationConfig, shouldCacheConnection=$shouldCacheConnection)"
    }

}
