/*
 * Handles a tap on the minus control. It always logs a remove_from_cart event first. It then
 * either lowers the quantity by one through onQuantityChange or removes the whole item, shows a
 * success toast and sends a Remove From Cart product event. Finally it clears the shared
 * max-reached flag when the new quantity is under the cap.
 */
package app.bag.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.R
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.ProductEventTracker
import com.sdk.application.cart.CartProductInfo
import analytics.AnalyticsTracker
import app.toast.ToastModel

class RemoveItemHandler(
    val productInfo: CartProductInfo,
    val quantity: Int,
    val bundle: Bundle,
    val onQuantityChange: (Int, String) -> Unit,
    val onRemove: (Int, Boolean) -> Unit,
    val context: Context,
    val maxQuantity: Int,
    val maxReachedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        try {
            // The logged value is the quantity before the change times the effective unit price, or 0.0 if
            // that is missing. For example, 3 units at 12.5 gives "37.5".
            AnalyticsTracker.logItemsEvent(
                "cart",
                "remove_from_cart",
                productInfo.price?.base?.code.toString(),
                (quantity.toDouble() * (productInfo.price?.base?.effectivePrice ?: 0.0)).toString(),
                bundle = bundle,
            )
            // With quantity 2 the count becomes 1; with 1, or anything lower, the whole line is
            // removed with the flag false.
            if (quantity > 1) {
                onQuantityChange.invoke(quantity - 1, "remove")
            } else {
                onRemove.invoke(quantity, false)
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiSuccess",
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = "Product Removed Successfully"
                    )
                )
                // Effective price first, marked price only when the effective price is null, empty
                // string if both are missing.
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
            // The cap flag is cleared using the quantity after this removal.
            if (quantity - 1 < maxQuantity) {
                // Example: cap 5 and quantity 5 gives 4 < 5, so a flag raised at the cap is
                // cleared.
                maxReachedState.value = false
            }
        } catch (e: Exception) {
            // The try wraps every step, so an exception in the logging skips the quantity change
            // and the flag update.
            ExceptionLogger.logException(e)
        }
    }
}
