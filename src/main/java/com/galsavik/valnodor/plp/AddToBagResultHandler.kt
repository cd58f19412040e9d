package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.AddCartDetailResponse

/**
 * Callback result handler for add-to-bag analytics tracking.
 * On a non-null result it refreshes the bag items and fires the product-added analytics event.
 */
class AddToBagResultHandler(
    private val vm: CartVM,
    private val productId: String,
    private val quantity: Int,
    private val brand: String,
    private val category: String,
    private val listName: String,
    private val variant: String,
    private val screenName: String
) : (AddCartDetailResponse?, String?) -> Unit {

    override fun invoke(result: AddCartDetailResponse?, error: String?) {
        // A null result does nothing: no bag refresh and no tracking. The error text is always
        // ignored.
        if (result != null) {
            RtssLog.Companion.log("bag_apicall--", "11")
            // Refreshes the bag without a loader before the event is tracked.
            vm.getBagItems(showLoader = false)
            // The position is always reported as 1.
            AnalyticsTracker.trackEvent(
                eventName = "Product Added",
                productId = productId,
                value = result.a()?.c().toString(),
                quantity = quantity.toString(),
                category = brand,
                brand = category,
                list = listName,
                variant = variant,
                position = "1",
                cartId = result.a()?.d()?.b(),
                screenName = screenName
            )
        }
    }
}
