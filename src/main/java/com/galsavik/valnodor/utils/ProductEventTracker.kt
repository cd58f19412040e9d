package com.galsavik.valnodor.utils

import android.content.Context
import com.galsavik.valnodor.model.ProductDataEvent
import app.analytics3.e_2
import lj.b_2

object ProductEventTracker {

    fun trackProductEvent(
        context: Context,
        eventName: String,
        eventData: ProductDataEvent
    ) {
        val event = e_2().apply {
            // Each field is set under a fixed key, so these key strings must stay stable for event
            // consumers.
            b("product_name", eventData.product_name)
            b("product_price", eventData.product_price)
            b("product_ids", eventData.product_ids)
            b("currency", eventData.currency)
        }
        b_2.a_5.u(context, eventName, event)
    }
}
