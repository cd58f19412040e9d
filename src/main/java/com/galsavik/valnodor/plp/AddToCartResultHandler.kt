package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Callback result handler for add-to-cart analytics tracking.
 * Fires the product-added analytics event with whatever result the cart call returned.
 */
class AddToCartResultHandler(
    private val productId: String,
    private val quantity: Int,
    private val category: String,
    private val brand: String,
    private val listName: String,
    private val variant: String,
    private val screenName: String
) : (AddCartDetailResponse?, String?) -> Unit {

    /**
     * Runs for every result, including null. The error text is not used, and the position is
     * always reported as 1.
     */
    override fun invoke(result: AddCartDetailResponse?, error: String?) {
        AnalyticsTracker.trackEvent(
            eventName = "Product Added",
            productId = productId,
            value = result?.a()?.c().toString(),
            quantity = quantity.toString(),
            category = category,
            brand = brand,
            list = listName,
            variant = variant,
            position = "1",
            cartId = result?.a()?.d()?.b(),
            screenName = screenName
        )
    }
}
