package config

import environment.EnvironmentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configure how the data points to a specific environment. The default environment is `DEFAULT`.
 */
@Serializable
@SerialName("com.moengage.core.config.MoEngageEnvironmentConfig")
class MoEngageEnvironmentConfig(val environment: EnvironmentType) {
    override fun toString(): String {
        return "MoEngageEnvironmentConfig(environment=$environment)"
    }

    companion object {
        /**
         * DEFAULT is the environment the class doc promises. The constructor has no default, so
         * callers wanting it must use this.
         */
        fun defaultConfig(): MoEngageEnvironmentConfig {
            return MoEngageEnvironmentConfig(EnvironmentType.DEFAULT)
        }
    }
}
