// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served): the
// events the app logs are kept in memory, newest last, instead of being sent to Google.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics {
    val events = mutableListOf<Pair<String, Bundle>>()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events.add(name to (params ?: Bundle())) }
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEM_VARIANT = "item_variant"
        const val INDEX = "index"
        const val ITEM_BRAND = "item_brand"
        const val ITEM_CATEGORY = "item_category"
        const val ITEM_CATEGORY2 = "item_category2"
        const val ITEM_CATEGORY3 = "item_category3"
        const val PRICE = "price"
        const val DISCOUNT = "discount"
        const val QUANTITY = "quantity"
    }
}
