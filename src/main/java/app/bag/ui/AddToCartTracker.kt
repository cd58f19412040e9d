/*
 * Handles the result of an add-to-bag request. When the response is an AddCartDetailResponse, it
 * reloads the bag items and logs a "Product Added" analytics event with quantity "1" and the
 * cart's coupon code.
 */
package app.bag.ui

import analytics.AnalyticsTracker
import com.galsavik.valnodor.bag.CartVM
import com.sdk.application.cart.AddCartDetailResponse

class AddToCartTracker(
    private val vm: CartVM,
    private val position: Int,
    private val cat: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val currency: String
) : (Boolean, Any?) -> Unit {
    override fun invoke(success: Boolean, response: Any?) {
        // The as? cast gives null for any other response type, so such responses are ignored just
        // like a null one.
        val addCartDetailResponse = response as? AddCartDetailResponse
        // A null response means nothing is refreshed or logged; the success flag is not read
        // here.
        if (addCartDetailResponse != null) {
            vm.getBagItems()
            // cart?.id.toString() turns a missing cart id into the string "null". The coupon code
            // is passed as null when the cart or its breakup values are absent.
            AnalyticsTracker.trackEvent(
                "Product Added", "cart",
                addCartDetailResponse.cart?.id.toString(),
                position.toString(), cat, name, brand,
                price, "1",
                addCartDetailResponse.cart?.breakupValues?.coupon?.code,
                currency
            )
        }
    }
}
