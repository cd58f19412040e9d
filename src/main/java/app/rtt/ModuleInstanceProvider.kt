/*
 * Caches one PdpInfoComposable and one MessageController per SDK instance id, each in its own map
 * and created on the first request. Both getters lock on the same class object, so lookups and
 * creation are serialised across the two maps, and callers racing on one id get the same object.
 * The controller is assembled from remote and local data sources, a message provider and a default
 * retry policy, all bound to the instance. No method here removes entries, so each object lives as
 * long as this object.
 */
package app.rtt

import android.content.Context
import app.analytics4.SdkInstance
import app.controller.DefaultRetryPolicy
import app.controller.MessageController
import app.core.CommonUtils
import app.datasource.LocalDataSource
import app.datasource.RemoteDataSource
import app.mapper.MessageContentMapper
import app.provider.MessageProvider

internal object ModuleInstanceProvider {

    private val instanceMap = LinkedHashMap<String, PdpInfoComposable>()
    private val controllerMap = LinkedHashMap<String, MessageController>()

    // One instance per SDK instance id, created lazily under a class-wide lock.
    fun getInstance(sdkInstance: SdkInstance): PdpInfoComposable {
        // Every read takes the lock, and getOrPut creates the instance once so racing callers get
        // the same object.
        return synchronized(ModuleInstanceProvider::class.java) {
            return instanceMap.getOrPut(sdkInstance.instanceMeta.instanceId) {
                PdpInfoComposable(sdkInstance)
            }
        }
    }

    internal fun getController(context: Context, sdkInstance: SdkInstance): MessageController {
        // The controller and all its parts receive this converted context, never the caller's
        // context.
        val appContext = CommonUtils.appContext(context)
        return synchronized(ModuleInstanceProvider::class.java) {
            // The factory runs only when the id is absent, so a later call with a different
            // context gets the controller built with the first one.
            return controllerMap.getOrPut(sdkInstance.instanceMeta.instanceId) {
                MessageController(
                    remoteRepository = RemoteDataSource(
                        sdkInstance = sdkInstance,
                        localDataSource = LocalDataSource(
                            sdkInstance,
                            MessageContentMapper.mapContent(appContext, sdkInstance),
                        ),
                    ),
                    messageProvider = MessageProvider(
                        context = appContext,
                        campaignRepository = MessageContentMapper.mapCampaign(appContext, sdkInstance),
                        instance = sdkInstance,
                    ),
                    retryPolicy = DefaultRetryPolicy(),
                    instance = sdkInstance,
                )
            }
        }
    }
}
