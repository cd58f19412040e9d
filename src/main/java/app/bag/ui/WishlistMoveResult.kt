/*
 * Handles the reply to a move-to-wishlist request. A non-null response shows a success toast and
 * logs a remove_from_cart analytics event built from the product's attributes and prices. It then
 * asks CartVM to remove the line with CartActionType.REMOVE_ITEM. With or without a response, the
 * selection is cleared and setFlag is called with false on busy, ending the state
 * RemoveFromBagAction started.
 */
package app.bag.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import analytics.AnalyticsTracker
import app.bag.model.CartActionType
import app.toast.ToastModel
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.catalog.FollowPostResponse

class WishlistMoveResult(
    private val productInfo: CartProductInfo,
    private val cartVm: CartVM,
    private val selection: Pair<CartProductInfo, Number>,
    private val selectedItem: MutableState<Pair<CartProductInfo, Number>?>,
    private val busy: MutableState<Boolean>
) : (FollowPostResponse?, String?) -> Unit {

    override fun invoke(response: FollowPostResponse?, error: String?) {
        RtssLog.logDebugTagged("wishlist-status+ message", response?.message ?: "")
        if (response != null) {
            ViewUtils.showToast(
                ToastModel(
                    status = "apiSuccess",
                    message = "Item has been moved to wishlist",
                    color = Color(0xFF007C5A),
                    prefix = R.drawable.ic_sortfiltercloseicon.toString()
                )
            )
            val bundle = Bundle()
            // A nullable value turned into text with a plain toString becomes "null", as here and
            // for quantity. With ?.toString() the value stays null instead, as for price.
            bundle.putString("item_id", productInfo?.product?.uid.toString())
            bundle.putString("item_name", ViewUtils.getUserAttribute(productInfo?.product?.attributes, "custom-attribute-7"))
            bundle.putString("item_variant", ViewUtils.getUserAttribute(productInfo?.product?.attributes, "shade-name"))
            bundle.putString("index", "0")
            bundle.putString("item_brand", productInfo.product?.brand?.name ?: "")
            bundle.putString("item_category", ViewUtils.getUserAttribute(productInfo.product?.attributes, "custom-attribute-1"))
            bundle.putString("item_category2", ViewUtils.getUserAttribute(productInfo.product?.attributes, "custom-attribute-2"))
            bundle.putString("item_category3", ViewUtils.getUserAttribute(productInfo.product?.attributes, "custom-attribute-3"))
            bundle.putString("price", productInfo.price?.base?.effectivePrice?.toString())
            val lineItemPriceDiscount = productInfo.price?.base?.markedPrice
            // Logged as lineItemPriceDiscount minus price, so 500.0 and 400.0 give "100.0". It is
            // null when there is no discount value.
            bundle.putString(
                "discount",
                if (lineItemPriceDiscount != null) (productInfo.price?.base?.effectivePrice?.let { lineItemPriceDiscount.minus(it) }).toString() else null
            )
            bundle.putString("quantity", productInfo.quantity.toString())
            // The event value is quantity times effectivePrice, with 0.0 for a missing price, so
            // quantity 2 at 400.0 gives "800.0". A null quantity gives "null".
            AnalyticsTracker.logItemsEvent("cart", "remove_from_cart", productInfo.price?.base?.code.toString(), (productInfo.quantity?.times(productInfo.price?.base?.effectivePrice?:0.0)).toString(), bundle = bundle)

            // This call is made only after the analytics event. selection.second is narrowed with
            // toInt, so a Double 2.9 becomes 2, and a null quantity is sent as 0.
            cartVm.updateCartItem(
                productInfo.quantity ?: 0,
                selection.second.toInt(),
                productInfo,
                CartActionType.REMOVE_ITEM,
                CartRefreshCallback(cartVm)
            )
        }
        selectedItem.value = null
        setFlag(busy,false)
    }
}
