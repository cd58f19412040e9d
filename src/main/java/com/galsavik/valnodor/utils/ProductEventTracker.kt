/*
 * Sends a named product event to the analytics helper, putting the ProductDataEvent's name, price,
 * ids and currency into a CoreProperties attribute set that is passed with the context to
 * trackEvent.
 */
package com.galsavik.valnodor.utils

import android.content.Context
import com.galsavik.valnodor.model.ProductDataEvent
import app.analytics3.CoreProperties
import com.moengage.core.analytics.MoEAnalyticsHelper

object ProductEventTracker {

    fun trackProductEvent(
        context: Context,
        eventName: String,
        eventData: ProductDataEvent
    ) {
        val event = CoreProperties().apply {
            addAttribute2("product_name", eventData.product_name)
            addAttribute2("product_price", eventData.product_price)
            addAttribute2("product_ids", eventData.product_ids)
            addAttribute2("currency", eventData.currency)
        }
        MoEAnalyticsHelper.trackEvent(context, eventName, event)
    }
}
