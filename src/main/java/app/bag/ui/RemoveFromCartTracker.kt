/*
 * Handles the reply to a remove-from-bag call. The item given at construction supplies the
 * product, price and quantity fields, while the reply supplies the bag id and coupon code. Both
 * feed one analytics event.
 */
package app.bag.ui

import analytics.AnalyticsTracker
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import androidx.compose.runtime.MutableState

class RemoveFromCartTracker(
    private val errorState: MutableState<Any?>,
    private val vm: CartVM,
    private val item: CartProductInfo,
    private val isRemoving: MutableState<Any?>
) : (Boolean, CartDetailResponse) -> Unit {
    /**
     * Runs on every reply whatever success is: clears the error and removing flag, force-reloads
     * the bag, then logs Product Removed when success is true.
     */
    override fun invoke(success: Boolean, cartProductInfo: CartDetailResponse) {
        errorState.value = null
        setFlag(isRemoving, false)
        RtssLog.log("bag_apicall--", "4")
        vm.getBagItems()
        // Missing product, category or coupon fields are passed as null. The uid, currency code
        // and bag id go through toString, so a null becomes the text "null", while a missing price
        // becomes an empty string.
        if (success) AnalyticsTracker.trackEvent(
            "Product Removed", "cart",
            cartProductInfo.id.toString(),
            item.product?.uid.toString(),
            item.product?.categories?.firstOrNull()?.name,
            item.product?.name,
            item.product?.brand?.name,
            item.price?.base?.effectivePrice?.toString() ?: "",
            item.quantity.toString(),
            cartProductInfo.breakupValues?.coupon?.code,
            item.price?.base?.code.toString()
        )
    }
}
