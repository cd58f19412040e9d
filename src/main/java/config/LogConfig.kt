/*
 * Holds logging settings, a numeric level and a flag for release builds, as a kotlinx-serializable
 * class whose serial name is fixed by the annotation.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration class for the Logging Functionality.
 */
@Serializable
@SerialName("com.moengage.core.config.LogConfig")
class LogConfig(
    val level: Int = 3,
    val isEnabledForReleaseBuild: Boolean = false
) {

    override fun toString(): String {
        return "LogConfig(level=$level, isEnabledForReleaseBuild=$isEnabledForReleaseBuild)"
    }

    companion object {
        /**
         * Gives level 3 with release logging off, the same field values as calling LogConfig()
         * with no arguments.
         */
        fun defaultConfig(): LogConfig {
            return LogConfig(3, false)
        }
    }
}
