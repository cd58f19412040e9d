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
     * source is unused. A null response, a failed add, tracks nothing; a null part makes id the
     * text "null".
     */
    fun trackCartAdded(res: AddCartDetailResponse?, source: String?) {
        if (res == null) return
        AnalyticsTracker.trackEvent(
            event = "Product Added",
            screen = "homepage",
            cartId = res?.cart?.id.toString(),
            productId = quantity.toString(),
            category = category,
            name = name,
            brand = brand,
            price = price,
            quantity = "1",
            coupon = res?.cart?.breakupValues?.coupon?.code,
            currency = currency,
        )
    }
}
