/*
 * Holds a single serializable flag that controls background sync, with a factory for the default
 * instance.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.RttConfig")
class RttConfig(
    val isBackgroundSyncEnabled: Boolean
) {
    override fun toString(): String {
        return "(isBackgroundSyncEnabled=$isBackgroundSyncEnabled)"
    }

    companion object {
        /**
         * Background sync is on by default, so callers must opt out explicitly.
         */
        fun createDefault(): RttConfig {
            return RttConfig(
                true
            )
        }
    }
}
