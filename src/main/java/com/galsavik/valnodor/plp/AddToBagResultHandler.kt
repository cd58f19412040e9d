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
            // Refreshes the bag, without a DY call, before the event is tracked.
            vm.getBagItems(isToCallDy = false)
            // The quantity is always reported as 1.
            AnalyticsTracker.trackEvent(
                "Product Added",
                productId,
                result.cart?.id.toString(),
                quantity.toString(),
                brand,
                category,
                listName,
                variant,
                "1",
                result.cart?.breakupValues?.coupon?.code,
                screenName
            )
        }
    }
}
