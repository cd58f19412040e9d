/*
 * Serves as a no-argument callback that removes the item's quantity through onRemove, then logs a
 * "Remove From Cart" product event with the item's currency, id, name and price.
 */
package app.bag.ui

import android.content.Context
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ProductEventTracker
import com.sdk.application.cart.CartProductInfo

class RemoveFromCartEventTracker(
    val onRemove: (Int, Boolean) -> Unit,
    val quantity: Int,
    val context: Context,
    val productInfo: CartProductInfo
) : () -> Unit {
    override fun invoke() {
        // Passes false as the flag; RemoveFromCartTrackerWithSync passes true and also shows a toast.
        onRemove.invoke(quantity, false)
        // Uses the effective price, or the marked price when that is absent; for example, a null
        // effective price and a marked price of 999 give "999". Any missing field becomes an empty
        // string.
        var discountPrice = productInfo.price?.base?.effectivePrice?.toString() ?: ""
        if (discountPrice.isEmpty()) {
            discountPrice = productInfo.price?.base?.markedPrice?.toString() ?: ""
        }
        var productId = productInfo.product?.uid?.toString() ?: ""
        var productName = productInfo.product?.name ?: ""
        var itemCurrency = productInfo.price?.base?.code ?: ""
        ProductEventTracker.trackProductEvent(
            context,
            "Remove From Cart",
            ProductDataEvent(itemCurrency, productId, productName, discountPrice)
        )
    }
}
