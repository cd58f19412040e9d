/*
 * Serializable push-registration setting whose default turns registration on.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
class FcmConfig(val isRegistrationEnabled: Boolean) {

    companion object {
        fun createDefault(): FcmConfig = FcmConfig(true)
    }
}
