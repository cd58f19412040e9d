package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Callback result handler for add-to-cart analytics tracking.
 * Fires the product-added analytics event with the non-null result the cart call returned.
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
     * Returns without tracking when the result is null. The error text is not used, and the quantity is
     * always reported as 1.
     */
    override fun invoke(result: AddCartDetailResponse?, error: String?) {
        if (result == null) return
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
