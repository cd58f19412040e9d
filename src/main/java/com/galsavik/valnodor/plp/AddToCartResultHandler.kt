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
     * Runs for every result, including null. The error text is not used, and the quantity is
     * always reported as 1.
     */
    override fun invoke(result: AddCartDetailResponse?, error: String?) {
        AnalyticsTracker.trackEvent(
            "Product Added",
            productId,
            result?.cart?.id.toString(),
            quantity.toString(),
            category,
            brand,
            listName,
            variant,
            "1",
            result?.cart?.breakupValues?.coupon?.code,
            screenName
        )
    }
}
