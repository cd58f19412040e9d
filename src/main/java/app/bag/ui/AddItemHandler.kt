/*
 * Handles a tap on the add control: below maxQuantity it asks for one more unit and logs an
 * add_to_cart event, otherwise it only raises the shared max-reached flag.
 */
package app.bag.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import analytics.AnalyticsTracker
import com.sdk.application.cart.CartProductInfo

class AddItemHandler(
    val quantity: Int,
    val maxQuantity: Int,
    val onQuantityChange: (Int, String) -> Unit,
    val productInfo: CartProductInfo,
    val bundle: Bundle,
    val maxReachedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (quantity < maxQuantity) {
            onQuantityChange.invoke(quantity + 1, "add")
            // The logged value uses the quantity before the increment, so going from 2 to 3 at
            // 10.0 logs "20.0".
            AnalyticsTracker.logItemsEvent(
                "cart",
                "add_to_cart",
                productInfo.price?.base?.code.toString(),
                (quantity.toDouble() * (productInfo.price?.base?.effectivePrice ?: 0.0)).toString(),
                bundle = bundle
            )
        } else {
            maxReachedState.value = true
        }
    }
}
