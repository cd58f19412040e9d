package app.homedashboard

import analytics.AnalyticsTracker
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Holds the product details given at add time, so the cart response callback can report them.
 */
internal class AddCartCallback(
    private val quantity: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val currency: String,
) {
    /**
     * source is unused. A null response or part makes id the text "null".
     */
    fun trackCartAdded(res: AddCartDetailResponse?, source: String?) {
        AnalyticsTracker.trackEvent(
            eventName = "Product Added",
            itemName = "homepage",
            id = res?.a()?.c().toString(),
            quantity = quantity.toString(),
            value1 = category,
            value2 = name,
            value3 = brand,
            value4 = price,
            value5 = "1",
            value6 = res?.a()?.d()?.b(),
            value7 = currency,
        )
    }
}
