/*
 * Bundles push settings (token retry interval, push metadata and per-provider configs) as a
 * serializable value, with a default factory.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.moengage.core.config.PushConfig")
class PushConfig(
    val tokenRetryInterval: Long,
    var meta: PushMeta,
    val fcm: FcmConfig,
    val bradeZa: BradeZaConfig
) {

    companion object {
        /**
         * The default retry interval is 20, and no unit is set here.
         */
        fun createDefault() = PushConfig(
            20L,
            PushMeta.createDefault(),
            FcmConfig.createDefault(),
            BradeZaConfig.createDefault(),
        )
    }

    /**
     * Unlike the network config, the output has no class-name prefix.
     */
    override fun toString(): String {
        return "(tokenRetryInterval=$tokenRetryInterval, meta=$meta, fcm=$fcm, bradeZa=$bradeZa)"
    }

}
