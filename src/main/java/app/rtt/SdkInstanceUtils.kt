/*
 * Combines settings across all SDK instances: the largest RTT max interval, whether RTT is enabled
 * in every instance, and whether the permission check passes with at least one campaign-enabled
 * instance.
 */
package app.rtt

import android.content.Context
import app.analytics4.SdkInstance
import app.core.CommonUtils
import org.json.JSONException

internal fun getMaxInterval(sdkInstances: Map<String, SdkInstance>): Long {
    // An empty map yields 0; otherwise the largest value wins, e.g. intervals 30 and 90 give 90.
    var maxInterval = 0L
    for ((_, sdkInstance) in sdkInstances) {
        maxInterval = maxOf(maxInterval, sdkInstance.remoteConfig.rtt.maxInterval)
    }
    return maxInterval
}

internal fun allEnabled(sdkInstances: Map<String, SdkInstance>): Boolean {
    // An empty map yields true; the loop stops at the first instance with RTT disabled.
    var isEnabled = true
    for ((_, sdkInstance) in sdkInstances) {
        isEnabled = isEnabled && sdkInstance.initConfig.rtt.enabled
        if (!isEnabled) {
            break
        }
    }
    return isEnabled
}

// Requires the permission check to pass and at least one instance with campaigns enabled.
@Throws(JSONException::class)
internal fun isSdkEnabled(context: Context, sdkInstances: Map<String, SdkInstance>): Boolean {
    val hasPermission = CommonUtils.checkPermissions(context, sdkInstances)
    // Starts false, so an empty map yields false; the permission check still runs in that case.
    var isEnabled = false
    for ((_, sdkInstance) in sdkInstances) {
        isEnabled = isEnabled or sdkInstance.remoteConfig.campaign.enabled
    }
    return hasPermission && isEnabled
}
