/*
 * Holds a single serializable on/off flag for registration, with a factory that produces the
 * default instance.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.BradeZaConfig")
class BradeZaConfig(
    val isRegistrationEnabled: Boolean
) {
    override fun toString(): String {
        return "(isTokenRegistrationEnabled=$isRegistrationEnabled)"
    }

    companion object {
        /**
         * The default leaves registration off until a caller passes true.
         */
        fun createDefault(): BradeZaConfig {
            return BradeZaConfig(
                false
            )
        }
    }
}
