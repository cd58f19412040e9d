// Stand-in for MoEngage's event tracking (com.moengage.core.analytics.MoEAnalyticsHelper): an event
// of the initialised SDK is logged with its attributes under the tag "MoEngage" instead of being
// batched to MoEngage's servers; before initialise() it is dropped.
package com.moengage.core.analytics

import android.content.Context
import app.analytics3.CoreProperties
import com.moengage.core.MoEngage
import logging.Logger

object MoEAnalyticsHelper {

    internal fun trackEvent(context: Context, eventName: String, properties: CoreProperties) {
        val moEngage = MoEngage.instance ?: return
        Logger.print(3) { "trackEvent() : ${moEngage.builder.appId} $eventName ${properties.toJson()}" }
    }
}
