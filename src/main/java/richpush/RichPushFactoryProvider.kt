/*
 * Keeps one RichPushTemplateFactory per app id and creates it lazily. The first read is
 * unsynchronized; on a miss the code locks on the RichPushTemplateFactory class and reads again
 * before creating and storing the factory.
 */
package richpush

import app.analytics4.SdkInstance

internal object RichPushFactoryProvider {

    /**
     * A plain mutable map keyed by instanceMeta.appId; entries are added here and never removed.
     */
    private val factories = mutableMapOf<String /* AppId/InstanceId */, RichPushTemplateFactory>()

    fun getFactory(sdkInstance: SdkInstance): RichPushTemplateFactory {
        return factories[sdkInstance.instanceMeta.appId] ?: synchronized(RichPushTemplateFactory::class.java) {
            factories[sdkInstance.instanceMeta.appId]
                ?: RichPushTemplateFactory(sdkInstance).also { factories[sdkInstance.instanceMeta.appId] = it }
        }
    }
}
