// Stand-in for MoEngage's event tracking (com.moengage.core.analytics.MoEAnalyticsHelper): an event
// of the initialised SDK is logged with its attributes (tag "MoEngage", through its SDK instance's
// logger and log level) instead of being batched to MoEngage's servers; before initialise() it is
// dropped.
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
}
