/*
 * Serializable push metadata with no fields; the default is an empty instance.
 */
package config

import kotlinx.serialization.Serializable

@Serializable
class PushMeta {

    companion object {
        fun createDefault(): PushMeta = PushMeta()
    }
}
