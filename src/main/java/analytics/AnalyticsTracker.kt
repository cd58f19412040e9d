/*
 * Forwards shopping events to three analytics back ends: the Boltic tracker built when the object
 * starts up, the AppsFlyer SDK singleton, and Firebase Analytics. Most track methods do the same
 * steps in one coroutine. They build a page context whose title is the screen name, fill a
 * properties map that always carries a dynamic_yield sub-map read from ViewUtils, send it to the
 * tracker, and then usually log a matching AppsFlyer event. trackModel also builds a Firebase item
 * Bundle and passes it to logItemsEvent, which launches a second coroutine of its own. Every
 * AppsFlyer call reads AppContextHolder.context!! when it runs, so the holder must stay set while
 * events are still being sent.
 */
package analytics

import android.os.Bundle
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import app.analytics.AnalyticsParam
import app.context.AppContextHolder
import com.galsavik.valnodor.react.analyticsModel.AnalyticsModel
import com.galsavik.valnodor.utils.ViewUtils
import io.boltic.analytics.Analytics
import io.boltic.analytics.Options
import io.boltic.analytics.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The JVM runs this object's initialiser once, on first access from any thread. If
 * AppContextHolder.context is null at that moment, the !! throws inside the initialiser and the
 * object cannot be used afterwards.
 */
object AnalyticsTracker {

    /**
     * Built once, when this object is first touched. AppContextHolder.context!! must already be
     * set by then, because the tracker below reads it during that same initialisation.
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    /**
     * The builder collects a device id, turns SDK logging off, records lifecycle events and screen
     * views on its own, and tags the instance with the initialisation time in milliseconds as a
     * decimal string.
     */
    private val tracker = Analytics
        .Builder(
            AppContextHolder.context!!,
            "YOUR_BOLTIC_WRITE_KEY"
        )
        .collectDeviceId(true)
        .logLevel(Analytics.LogLevel.NONE)
        .trackApplicationLifecycleEvents()
        .defaultOptions(Options())
        .recordScreenViews()
        .tag(System.currentTimeMillis().toString())
        .build()

    /**
     * Unlike the other track methods, this one runs on the caller's thread and launches no
     * coroutine. Every value is stored as text, so a null price or currency becomes the string
     * "null".
     */
    fun logInitiatedCheckout(
        price: Double?,
        contentIds: List<String?>?,
        contentTypes: List<String?>?,
        currency: String?,
        quantity: String
    ) {
        // The map is declared HashMap<String, Any>, so it cannot hold null. That is why the two
        // nullable lists below need an elvis fallback.
        val eventValues = HashMap<String, Any>()
        // String templates turn a null into "null" and a price of 12.5 into "12.5".
        eventValues["af_price"] = "$price"
        eventValues["af_content_id"] = contentIds ?: listOf(Int)
        eventValues["af_content_type"] = contentTypes ?: listOf(String)
        eventValues["af_currency"] = "$currency"
        eventValues["af_quantity"] = "$quantity"
        AppsFlyerLib.getInstance()
            .logEvent(AppContextHolder.context!!, "af_initiated_checkout", eventValues)
    }

    /**
     * Sends a cart event to the tracker under the given name, then to AppsFlyer. Nullable
     * arguments go into the properties as null, while the AppsFlyer map stores them as text.
     * eanNumber defaults to "", so when it is omitted af_content is an empty string.
     */
    fun trackEvent(
        event: String,
        screen: String,
        cartId: String?,
        productId: String?,
        category: String?,
        name: String?,
        brand: String?,
        price: String,
        quantity: String,
        coupon: String?,
        currency: String?,
        eanNumber: String = ""
    ) {
        // Each call creates a new scope, and no Job is kept, so nothing can cancel or await it.
        // The caller returns before any event is sent, and an exception in the block is not thrown
        // back to the caller.
        CoroutineScope(Dispatchers.Default).launch {
            // The url is always empty. Only the title carries the screen argument.
            val page = mapOf(
                "title" to screen,
                "url" to ""
            )
            // A new Options is built for every event, so one event's page context never leaks into
            // the next.
            val pageContext = Options().putContext("page", page)
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "cart_id" to cartId,
                    "product_id" to productId,
                    "category" to category,
                    "name" to name,
                    "brand" to brand,
                    "price" to price,
                    "quantity" to quantity,
                    "coupon" to coupon,
                    "currency" to currency,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )

            // The caller's event string is passed through unchanged as the tracker event name.
            tracker.track(
                event,
                properties,
                pageContext
            )

            // Only the exact string "Product Removed" maps to af_remove_from_cart. Any other name,
            // including one that differs only in letter case, is logged as af_add_to_cart.
            val afEventTag =
                if (event == "Product Removed") "af_remove_from_cart" else "af_add_to_cart"
            val afEventValues = HashMap<String, Any>()
            // Price and quantity are stored as the raw strings passed in. The templated fields
            // below turn a null into the text "null", so a null productId arrives as "null".
            afEventValues["af_price"] = price
            afEventValues["af_content"] = eanNumber
            afEventValues["af_content_id"] = "$productId"
            afEventValues["af_content_type"] = "$category"
            afEventValues["af_currency"] = "$currency"
            afEventValues["af_quantity"] = quantity
            afEventValues["af_currency"] = "$currency"
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, afEventTag, afEventValues)

        }
    }

    /**
     * Sends a wishlist event to the tracker, then to AppsFlyer. For AppsFlyer the event name picks
     * the tag, and the currency is always INR.
     */
    fun trackWishlistEvent(
        screen: String,
        wishlistId: String?,
        wishlistName: String?,
        productId: String?,
        category: String?,
        name: String?,
        brand: String?,
        price: String,
        quantity: String,
        coupon: String?,
        event: String
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val page = mapOf(
                "title" to screen,
                "url" to ""
            )
            val pageContext = Options().putContext("page", page)
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "wishlist_id" to "1234",
                    "wishlist_name" to "1234",
                    "product_id" to productId,
                    "category" to category,
                    "name" to name,
                    "brand" to brand,
                    "price" to price,
                    "quantity" to quantity,
                    "coupon" to coupon,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )

            tracker.track(
                event,
                properties,
                pageContext
            )

            // Only the exact string "Product Added to Wishlist" gives af_add_to_wishlist. Every
            // other value gives af_remove_from_wishlist.
            val afEventTag =
                if (event == "Product Added to Wishlist") "af_add_to_wishlist" else "af_remove_from_wishlist"
            val afEventValues = HashMap<String, Any>()
            afEventValues["af_price"] = "$price"
            afEventValues["af_content_id"] = "$productId"
            afEventValues["af_content_type"] = "$category"
            // The AppsFlyer currency is fixed, because this method takes no currency parameter.
            afEventValues["af_currency"] = "INR"
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, afEventTag, afEventValues)
        }
    }

    /**
     * Reports a cart view to the tracker only; no AppsFlyer event follows. The Bundle array is
     * passed as it is under products.
     */
    fun trackCartViewed(screen: String, cartId: String, items: Array<Bundle>) {
        CoroutineScope(Dispatchers.Default).launch {
            val page = mapOf(
                "title" to screen,
                "url" to ""
            )
            val pageContext = Options().putContext("page", page)

            val properties = Properties()
            properties.putAll(
                mapOf(
                    "cart_id" to cartId,
                    "products" to items,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )

            tracker.track(
                "Cart Viewed",
                properties,
                pageContext
            )
        }
    }

    /**
     * Reports a completed order. The tracker event is named after the screen argument, and the
     * AppsFlyer af_purchase event carries the totals.
     */
    fun trackPurchase(
        screen: String,
        cartId: String,
        value: String,
        revenue: String,
        shipping: String,
        tax: String,
        discount: String,
        coupon: String,
        currency: String,
        items: Array<Bundle>

    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val page = mapOf(
                "title" to screen,
                "url" to ""
            )
            val pageContext = Options().putContext("page", page)
            bundlesToMap(items)
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "cart_id" to cartId,
                    "value" to value,
                    "revenue" to revenue,
                    "shipping" to shipping,
                    "tax" to tax,
                    "discount" to discount,
                    "coupon" to coupon,
                    "currency" to currency,
                    "products" to items,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )

            // The first argument here is screen, so the tracker event name equals the screen title
            // sent in the page context.
            tracker.track(
                screen,
                properties,
                pageContext
            )

            var afEventTag = "af_purchase"
            var afEventValues = HashMap<String, Any>()
            afEventValues["af_price"] = value
            afEventValues["af_content_id"] = ""
            afEventValues["af_content_type"] = ""
            afEventValues["af_currency"] = currency
            // Quantity is the number of bundles, not a sum of per-item quantities. Three bundles
            // give 3 whatever each one holds.
            afEventValues["af_quantity"] = items.size
            afEventValues["af_revenue"] = revenue
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, "af_purchase", afEventValues)

            // This call passes a listener, so the outcome of the AppsFlyer request is reported
            // back and written to the debug log.
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context!!,
                afEventTag,
                afEventValues,
                object : AppsFlyerRequestListener {
                    // Writes a debug entry under the tag AppsFlyer_events when AppsFlyer reports
                    // success.
                    override fun onSuccess() {
                        Log.d(
                            "AppsFlyer_events",
                            "Event sent successfully"
                        )
                    }

                    // Writes the error code and description that AppsFlyer returns. trimIndent
                    // removes the shared leading spaces of the raw string, so the three lines
                    // start at the margin.
                    override fun onError(i: Int, s: String) {
                        Log.d(
                            "AppsFlyer_events", """
     Event failed to be sent:
     Error code: $i
     Error description: $s
     """.trimIndent()
                        )
                    }
                }
            )
        }
    }


    /**
     * Reports a viewed product list to the tracker and to AppsFlyer as af_list_view. Both receive
     * the Bundle array itself as the product list.
     */
    fun trackProductListViewed(
        listId: String,
        category: String,
        screen: String,
        items: Array<Bundle>
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val page = mapOf(
                "title" to screen,
                "url" to ""
            )
            val pageContext = Options().putContext("page", page)
            bundlesToMap(items)
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "list_id" to listId,
                    "category" to category,
                    "products" to items,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )
            tracker.track(
                "Product List Viewed",
                properties,
                pageContext
            )

            val afEventValues = HashMap<String, Any>()
            afEventValues["af_content_type"] = category
            afEventValues["af_content_list"] = items
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, "af_list_view", afEventValues)
        }
    }

    /**
     * Reports a single product view to the tracker and to AppsFlyer as af_content_view, with
     * af_content set to an empty string.
     */
    fun trackProductViewed(
        screen: String,
        productId: String,
        sku: String,
        category: String,
        name: String?,
        brand: String?,
        price: String,
        quantity: String,
        coupon: String,
        currency: String
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            val pageMap = mapOf(
                "title" to screen,
                "url" to ""
            )
            val pageContext = Options().putContext("page", pageMap)
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "product_id" to productId,
                    "sku" to sku,
                    "category" to category,
                    "name" to name,
                    "brand" to brand,
                    "price" to price,
                    "quantity" to quantity,
                    "coupon" to coupon,
                    "currency" to currency,
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )


            tracker.track(
                "Product Viewed",
                properties,
                pageContext
            )

            val afEventValues = HashMap<String, Any>()
            afEventValues["af_price"] = price
            afEventValues["af_content"] = ""
            afEventValues["af_content_id"] = productId
            afEventValues["af_content_type"] = category
            afEventValues["af_currency"] = currency
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, "af_content_view", afEventValues)
        }
    }

    /**
     * Flattens every bundle into one map. When a key repeats, the later bundle wins: bundles
     * holding item_id "A" and then "B" leave "B". An empty array gives an empty map, and values
     * can be null.
     */
    fun bundlesToMap(bundleArray: Array<Bundle>): MutableMap<String, Any?> {
        val bundleMapObj: MutableMap<String, Any?> = mutableMapOf()
        for (bundle in bundleArray) {
            for (key in bundle.keySet()) {
                bundleMapObj[key] = bundle.get(key)
            }
        }
        return bundleMapObj
    }

    /**
     * Drives all three back ends from one AnalyticsModel. If bolticEvent is null, the tracker
     * event name is "". A null bolicParams leaves every product field null in the properties.
     */
    fun trackModel(analytics: AnalyticsModel) {
        CoroutineScope(Dispatchers.Default).launch {
            val page = mapOf(
                "title" to analytics.screen,
                "url" to ""
            )
            val pageContext =
                Options().putContext("page", page)
            val event = analytics.bolticEvent ?: ""
            val params = analytics.bolicParams
            val properties = Properties()
            properties.putAll(
                mapOf(
                    "wishlist_id" to "1234",
                    "wishlist_name" to "1234",
                    "product_id" to params?.productId,
                    "category" to params?.category,
                    "name" to params?.name,
                    "brand" to params?.brand,
                    "price" to params?.price,
                    "quantity" to params?.quantity,
                    "coupon" to params?.coupon.toString(),
                    "dynamic_yield" to mapOf(
                        "_dyid_server" to ViewUtils.source,
                        "_dyjsession" to ViewUtils.deviceId
                    )
                )
            )

            tracker.track(
                event,
                properties,
                pageContext
            )

            val afEventTag =
                analytics.appsFlyerEvent
            val afEventValues = HashMap<String, Any>()
            // Calling toString on a nullable value is defined in Kotlin. When appsFlyerParams or
            // afPrice is null, the map gets "null" rather than a null it could not hold.
            afEventValues["af_price"] =
                analytics.appsFlyerParams?.afPrice.toString()
            afEventValues["af_content_id"] =
                analytics.appsFlyerParams?.afContentId.toString()
            afEventValues["af_content_type"] =
                analytics.appsFlyerParams?.afContentType.toString()
            afEventValues["af_currency"] = "INR"
            AppsFlyerLib.getInstance()
                .logEvent(AppContextHolder.context!!, afEventTag, afEventValues)

            // Every field is stored as a string, so a missing gaParams value arrives in Firebase
            // as the text "null". INDEX is always "0".
            val bundle = Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    analytics.gaParams?.itemId.toString()
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_NAME,
                    analytics.gaParams?.itemName.toString()
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_VARIANT,
                    analytics.gaParams?.itemVariant.toString()
                )
                putString(
                    FirebaseAnalytics.Param.INDEX,
                    "0"
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_BRAND,
                    analytics.gaParams?.itemBrand.toString()
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    analytics.gaParams?.itemCategory.toString()
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY2,
                    analytics.gaParams?.itemCategory2.toString()
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY3,
                    analytics.gaParams?.itemCategory3.toString()
                )
                putString(
                    FirebaseAnalytics.Param.PRICE,
                    analytics.gaParams?.price.toString()
                )
                putString(
                    FirebaseAnalytics.Param.DISCOUNT,
                    analytics.gaParams?.discount.toString()
                )
                putString(
                    FirebaseAnalytics.Param.QUANTITY,
                    analytics.gaParams?.quantity.toString()

                )
            }

            // Passes INR and "0" as currency and value. The list id and name keep their empty
            // defaults, so logItemsEvent leaves them out.
            logItemsEvent(
                analytics.screen ?: "",
                analytics.gaEvent ?: "",
                "INR",
                "0",
                bundle = bundle
            )
        }
    }


    /**
     * Logs a Firebase event after replacing spaces with underscores, so "Add To Cart" becomes
     * "Add_To_Cart". Entries whose value is null or empty are skipped.
     */
    fun logFirebaseEvent(
        event: String,
        map: Map<AnalyticsParam, String?>,
        isConsent: Boolean = false,
        screenName: String = ""
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            firebaseAnalytics.logEvent(event.replace(" ", "_")) {
                map.forEach { item ->
                    if (!item.value.isNullOrEmpty()) {
                        // Map.Entry.value is an interface property, so Kotlin will not smart-cast
                        // it after the null check. The elvis only satisfies the non-null parameter
                        // type.
                        param(item.key.paramName, item.value ?: "")
                    }
                    param(AnalyticsParam.APP_ID.paramName, "com.galsavik.valnodor")
                    param(AnalyticsParam.APP_VERSION.paramName, "1024")
                }
            }
        }
    }


    /**
     * Logs a Firebase event whose items parameter is a single Bundle. Each optional string is
     * added only when it is non-empty, so the "" defaults mean the parameter is left out.
     */
    fun logItemsEvent(
        screenName: String = "",
        event: String,
        currency: String = "",
        value: String = "",
        itemListId: String = "",
        itemListName: String = "",
        bundle: Bundle
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            firebaseAnalytics.logEvent(event.replace(" ", "_")) {
                if (currency.isNotEmpty()) param(AnalyticsParam.CURRENCY.paramName, currency)
                if (value.isNotEmpty()) param(AnalyticsParam.VALUE.paramName, value)
                if (itemListId.isNotEmpty())
                    param(AnalyticsParam.ITEM_LIST_ID.paramName, itemListId)
                if (itemListName.isNotEmpty())
                    param(AnalyticsParam.ITEM_LIST_NAME.paramName, itemListName)
                // Uses the ktx builder's Bundle overload, so the items arrive as one nested
                // bundle.
                param("items", bundle)
            }
        }
    }

    /**
     * Logs a Firebase purchase-style event with the items as an Array<Bundle>. The optional
     * strings follow the same non-empty rule as in logItemsEvent.
     */
    fun logPurchaseEvent(
        screenName: String = "",
        event: String,
        currency: String = "",
        value: Double = 0.0,
        transactionId: String = "",
        coupon: String = "",
        itemListId: String = "",
        itemListName: String = "",
        bundle: Array<Bundle>
    ) {
        CoroutineScope(Dispatchers.Default).launch {
            firebaseAnalytics.logEvent(event.replace(" ", "_")) {
                if (currency.isNotEmpty()) param(AnalyticsParam.CURRENCY.paramName, currency)
                // value is always added, even when it is not given. It then defaults to 0.0 and is
                // sent as a double, not as text.
                param(AnalyticsParam.VALUE.paramName, value)
                if (transactionId.isNotEmpty())
                    param(AnalyticsParam.TRANSACTION_ID.paramName, transactionId)
                if (coupon.isNotEmpty())
                    param(AnalyticsParam.COUPON.paramName, coupon)
                if (itemListId.isNotEmpty())
                    param(AnalyticsParam.ITEM_LIST_ID.paramName, itemListId)
                if (itemListName.isNotEmpty())
                    param(AnalyticsParam.ITEM_LIST_NAME.paramName, itemListName)
                // This uses the Array<Bundle> overload, so each bundle becomes one element of the
                // items list.
                param("items", bundle)
            }
        }
    }

}
