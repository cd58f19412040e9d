/*
 * Lazily creates and caches one InboxController and one CachedLocalRepository per SDK instance id.
 * Both getters first check the map without a lock, then check again inside a block synchronized on
 * the CachedLocalRepository class. As a result, concurrent first calls for the same id end up
 * sharing one object.
 */
package inbox.ui

import android.content.Context
import app.analytics4.SdkInstance
import core.sdk.SdkComponentProvider
import inbox.LocalRepositoryImpl

internal object InstanceRegistry {
    private val repositories: MutableMap<String, CachedLocalRepository> =
        mutableMapOf() // instance-id vs repository object

    private val controllers: MutableMap<String, InboxController> =
        mutableMapOf() // instance-id vs controller

    fun getController(sdkInstance: SdkInstance): InboxController {
        return controllers[sdkInstance.instanceMeta.instanceId] ?: synchronized(CachedLocalRepository::class.java) {
            (controllers[sdkInstance.instanceMeta.instanceId] ?: InboxController())
                .also { controllers[sdkInstance.instanceMeta.instanceId] = it }
        }
    }

    fun getRepository(context: Context, sdkInstance: SdkInstance): CachedLocalRepository {
        repositories[sdkInstance.instanceMeta.instanceId]?.let { return it }

        return synchronized(CachedLocalRepository::class.java) {
            // The `return it` is a non-local return from getRepository, because synchronized is
            // inline.
            repositories[sdkInstance.instanceMeta.instanceId]?.let { return it }

            // The repository keeps the application context, not the caller's context.
            return CachedLocalRepository(
                LocalRepositoryImpl(
                    context.applicationContext, SdkComponentProvider.getDataAccessor(context, sdkInstance), sdkInstance
                )
            ).also { repositories[sdkInstance.instanceMeta.instanceId] = it }
        }
    }
}
