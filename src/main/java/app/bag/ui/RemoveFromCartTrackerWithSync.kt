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
import lv.c1_2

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
        var discountPrice = productInfo.i()?.a()?.c().toString()
        if (discountPrice.isEmpty()) {
            discountPrice = productInfo.i()?.a()?.d().toString()
        }
        var productId = productInfo.l() ?: ""
        var productName = productInfo.k()?.f() ?: ""
        var itemCurrency = productInfo.i()?.a()?.b() ?: ""
        // Tracking runs before the toast coroutine starts, so the event is sent even if scope is
        // cancelled.
        ProductEventTracker.trackProductEvent(
            context,
            "Remove From Cart",
            ProductDataEvent(itemCurrency, productId, productName, discountPrice)
        )
        // Show the confirmation toast shortly after the removal
        scope.launch(c1_2.b()){
            // The 500 ms wait runs inside the launched coroutine, so invoke returns without
            // waiting for the toast.
            delay(500L)
            ViewUtils.showToast(
                ToastModel(
                    type = "apiSuccess",
                    icon = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = "Product Removed Successfully"
                )
            )
        }

    }
}
