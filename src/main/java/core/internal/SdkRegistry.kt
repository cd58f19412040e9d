/*
 * Keeps instances keyed by their instance id, so a later instance with the same id replaces the
 * earlier one. Every access locks the map.
 */
package core.internal

import app.analytics4.SdkInstance

/**
 * The SDK instances of the process, by instance id.
 */
internal object SdkRegistry {

    private val instances = LinkedHashMap<String, SdkInstance>()

    fun addInstance(sdkInstance: SdkInstance) {
        synchronized(instances) { instances[sdkInstance.instanceMeta.instanceId] = sdkInstance }
    }

    fun getInstance(appId: String): SdkInstance? = synchronized(instances) { instances[appId] }

    /**
     * Returns a copy in insertion order, so callers can iterate over it without holding the lock.
     */
    fun getSdkInstances(): Map<String, SdkInstance> = synchronized(instances) { LinkedHashMap(instances) }
}
