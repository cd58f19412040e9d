/*
 * Entry point for tracking user attributes, device attributes and events for one SDK instance.
 * Alias, unique id, attribute and device attribute calls are each wrapped in a named SdkTask and
 * handed to sdkInstance.repository.execute. trackEvent2 instead builds EventData and passes it to
 * the shared AttributeTracker directly. trackWhitelistedEvent checks the remote config whitelist
 * before forwarding the event.
 */
package core.tracking

import android.content.Context
import app.analytics3.CoreProperties
import app.analytics4.Attribute
import app.analytics4.EventData
import app.analytics4.SdkInstance
import attributes.AttributeHandler
import deviceattributes.DeviceAttributeTracker
import com.moengage.core.analytics.MoEAnalyticsHelper
import tasks.SdkTask
import tracker.AttributeTracker

internal class DataTrackingHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_DataTrackingHandler"

    /**
     * Shared by every trackEvent2 call; the attribute methods instead create a fresh
     * AttributeHandler inside each task.
     */
    private val attributeTracker = AttributeTracker(sdkInstance)

    private val deviceAttributeTracker = DeviceAttributeTracker(sdkInstance)

    private fun sendEvent(context: Context, eventData: EventData) {
        try {
            attributeTracker.trackEvent(context, eventData)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag trackEvent() : " }
        }
    }

    fun setAlias(context: Context, attribute: Attribute) {
        // The task only captures context and attribute; the handler does its work when execute
        // runs the task, and no exception handling is added around it here.
        val trackAttributeTask = SdkTask("SET_ALIAS", false) {
            AttributeHandler(sdkInstance).setAlias(context, attribute)
        }
        sdkInstance.repository.execute(trackAttributeTask)
    }

    fun setUniqueId(context: Context, attribute: Attribute) {
        val trackAttributeTask = SdkTask("SET_UNIQUE_ID", false) {
            AttributeHandler(sdkInstance).setUniqueId(context, attribute)
        }
        sdkInstance.repository.execute(trackAttributeTask)
    }

    fun trackAttribute(context: Context, attribute: Attribute) {
        val trackAttributeTask = SdkTask("TRACK_ATTRIBUTE", false) {
            AttributeHandler(sdkInstance).trackAttribute(context, attribute)
        }
        sdkInstance.repository.execute(trackAttributeTask)
    }

    fun trackDeviceAttribute(context: Context, attribute: Attribute, isUnique:Boolean) {
        val trackAttributeTask = SdkTask("TRACK_DEVICE_ATTRIBUTE", false) {
            deviceAttributeTracker.trackDeviceAttribute(context,attribute,isUnique)
        }
        sdkInstance.repository.execute(trackAttributeTask)

    }

    fun trackEvent2(context: Context, action: String, properties: CoreProperties) {
        try {
            // properties.toJson() can throw before sendEvent is reached; that failure is caught
            // here, while failures inside the tracker are caught in sendEvent, and both are logged
            // with the same trackEvent() label.
            val eventData = EventData(action, properties.toJson())
            sendEvent(context, eventData)
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag trackEvent() : " }
        }
    }

    fun trackWhitelistedEvent(context: Context, action: String, properties: CoreProperties) {
        // This is an exact membership test of the action name against the remote config list; an
        // action that is not listed is logged and dropped.
        val isWhitelisted =
            sdkInstance.remoteConfig.dataTrackingConfig.whitelistedEvents.contains(action)

        if (isWhitelisted.not()) {
            sdkInstance.sdkRepository.log {
                "$tag trackWhitelistedEventIfRequired() : Cannot track event $action, not whitelisted."
            }
            return
        }

        // Whitelisted events go through MoEAnalyticsHelper, not through trackEvent2 on this handler.
        MoEAnalyticsHelper.trackEvent(context, action, properties)
    }
}
