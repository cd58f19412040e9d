// Stand-in for MoEngage's event and user-attribute tracking (com.moengage.core.analytics.MoEAnalyticsHelper):
// an event or user attribute of the initialised SDK is logged (tag "MoEngage", through its SDK instance's
// logger and log level) instead of being sent to MoEngage's servers; before initialise() it is dropped.
package com.moengage.core.analytics

import android.content.Context
import app.analytics3.CoreProperties
import com.moengage.core.MoEngage
import core.internal.SdkRegistry

object MoEAnalyticsHelper {

    internal fun trackEvent(context: Context, eventName: String, properties: CoreProperties) {
        val moEngage = MoEngage.instance ?: return
        val sdkInstance = SdkRegistry.getInstance(moEngage.builder.appId) ?: return
        sdkInstance.sdkRepository.log(3) { "trackEvent() : $eventName ${properties.toJson()}" }
    }

    fun setMobileNumber(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", value)

    fun setFirstName(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", value)

    fun setLastName(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", value)

    fun setEmail(context: Context, value: String) = setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", value)

    fun setHashedPhone(context: Context, value: String) = setUserAttribute("hashed_phone", value)

    private fun setUserAttribute(name: String, value: String) {
        val moEngage = MoEngage.instance ?: return
        val sdkInstance = SdkRegistry.getInstance(moEngage.builder.appId) ?: return
        sdkInstance.sdkRepository.log(3) { "setUserAttribute() : $name $value" }
    }
}
