/*
 * Keeps one CardsStore, one ImageCache and one CategoryRepositoryWrapper per app id. Each is
 * created lazily on first request and reused after that. Each getter first reads its map without
 * locking. On a miss it locks on the InstanceManager class, reads again, creates the object only
 * if it is still missing, and stores it. The image cache and the repository are built with the
 * context returned by CommonUtils.getAppContext rather than the caller's context.
 */
package app.cards

import android.content.Context
import app.analytics4.SdkInstance
import app.core.CommonUtils
import inbox.repository.CardsStore
import inbox.repository.CategoryRepositoryWrapper
import remote.CardsRemoteSource
import java.util.concurrent.ConcurrentHashMap

object InstanceManager {

    private val repositories: MutableMap<String, CategoryRepositoryWrapper> = LinkedHashMap()

    private val stores: MutableMap<String, CardsStore> = LinkedHashMap()

    private val imageCaches: MutableMap<String, ImageCache> = ConcurrentHashMap()

    /**
     * Lookups key on instanceMeta.appId, so two SdkInstance objects with the same app id share one
     * store.
     */
    fun getStore(sdkInstance: SdkInstance): CardsStore {
        var store = stores[sdkInstance.instanceMeta.appId]

        if (store == null) {
            // The second read inside the lock means that two threads that both missed get the same
            // instance. The put below writes back either the instance found or the new one.
            synchronized(InstanceManager::class.java) {
                store = stores[sdkInstance.instanceMeta.appId]
                if (store == null) {
                    store = CardsStore()
                }
                stores[sdkInstance.instanceMeta.appId] = store!!
            }
        }
        return store!!
    }

    fun getImageCache(context: Context, sdkInstance: SdkInstance): ImageCache {
        var cache = imageCaches[sdkInstance.instanceMeta.appId]

        if (cache == null) {
            synchronized(InstanceManager::class.java) {
                cache = imageCaches[sdkInstance.instanceMeta.appId]
                if (cache == null) {
                    cache = ImageCache(CommonUtils.getAppContext(context), sdkInstance)
                }
                imageCaches[sdkInstance.instanceMeta.appId] = cache!!
            }
        }
        return cache!!
    }

    /**
     * The repository wraps a CardsRemoteSource built for the same app context and sdkInstance, and
     * is cached by app id like the store.
     */
    fun getRepository(context: Context, sdkInstance: SdkInstance): CategoryRepositoryWrapper {

        var repo = repositories[sdkInstance.instanceMeta.appId]

        if (repo == null) {
            synchronized(InstanceManager::class.java) {
                repo = repositories[sdkInstance.instanceMeta.appId]
                if (repo == null) {
                    repo = CategoryRepositoryWrapper(
                            CardsRemoteSource(CommonUtils.getAppContext(context), sdkInstance),
                            sdkInstance
                    )
                }
                repositories[sdkInstance.instanceMeta.appId] = repo!!
            }
        }
        return repo!!
    }
}
