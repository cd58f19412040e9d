/*
 * Caches one BradeZaController and one TokenRegistrar per SDK instance id and creates each on
 * first request. Both getters first read the map without a lock. Only on a miss do they lock on
 * the registry class, check the map again and store what they find or create. Repeated calls with
 * the same instance id therefore return the object stored on the first call.
 */
package bradeza

import android.content.Context
import app.analytics4.SdkInstance
import core.utils.getPrefs
import bradeza.repository.TokenRegistrar
import bradeza.repository.TokenSource

internal object BradeZaControllerRegistry {

    private val controllers = mutableMapOf<String, BradeZaController>()

    private val tokenRegistrars = mutableMapOf<String, TokenRegistrar>()

    fun getController(sdkInstance: SdkInstance): BradeZaController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return controllers[instanceId] ?: synchronized(BradeZaControllerRegistry::class.java) {
            (controllers[instanceId] ?: BradeZaController(sdkInstance)).also {
                controllers[instanceId] = it
            }
        }
    }

    fun getTokenRegistrar(context: Context, sdkInstance: SdkInstance): TokenRegistrar {
        val instanceId = sdkInstance.instanceMeta.instanceId
        return tokenRegistrars[instanceId] ?: synchronized(BradeZaControllerRegistry::class.java) {
            (tokenRegistrars[instanceId] ?: TokenRegistrar(TokenSource(getPrefs(context), sdkInstance))).also {
                tokenRegistrars[instanceId] = it
            }
        }
    }
}
