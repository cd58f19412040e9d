/*
 * Removes an item outright by passing its full quantity to onRemove. It sends a Remove From Cart
 * product event built from the item's price, id, name and currency. It then shows a success toast
 * after a half-second delay, launched on the IO dispatcher in the given scope.
 */
package app.bag.ui

import android.content.Context
import com.galsavik.valnodor.R
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.ProductEventTracker
import com.sdk.application.cart.CartProductInfo
import app.toast.ToastModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class RemoveFromCartTrackerWithSync(
    val onRemove: (Int, Boolean) -> Unit,
    val quantity: Int,
    val context: Context,
    val productInfo: CartProductInfo,
    val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Passes true as the flag, unlike RemoveFromCartEventTracker, which passes false.
        onRemove.invoke(quantity, true)
        // The effective price is preferred; the marked price is used only when the effective price
        // is null, and an empty string remains if both are missing.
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
        // Show the confirmation toast shortly after the removal
        scope.launch(Dispatchers.IO){
            // The delay runs in the supplied scope, so cancelling that scope within 500 ms skips
            // the toast.
            delay(500L)
            ViewUtils.showToast(
                ToastModel(
                    status = "apiSuccess",
                    icon = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = "Product Removed Successfully"
                )
            )
        }

    }
}
