/*
 * Removes a bag item. It clears the error and updating states, then logs a remove_from_cart
 * analytics event built from the item's attributes and prices. Next it marks removal as in
 * progress and asks the view model to update the cart with REMOVE_ITEM. A RemoveFromCartTracker is
 * given the same states for the result. Any exception raised along the way is caught and passed to
 * ExceptionLogger instead of propagating.
 */
package app.bag.ui

import android.os.Bundle
import analytics.AnalyticsTracker
import app.bag.model.CartActionType
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.ExceptionLogger
import com.sdk.application.cart.CartProductInfo
import androidx.compose.runtime.MutableState

class RemoveFromCartAction(
    private val errorState: MutableState<Any?>,
    private val isUpdatingCart: MutableState<Any?>,
    private val vm: CartVM,
    private val args: Pair<CartProductInfo, Any?>,
    private val isRemoving: MutableState<Any?>
) : (CartProductInfo) -> Unit {
    override fun invoke(item: CartProductInfo) {
        try {
            errorState.value = null
            isUpdatingCart.value = false
            val bundle = Bundle()
            // toString on a null product uid stores the string "null".
            bundle.putString("item_id", item.product?.uid.toString())
            bundle.putString("item_name", ViewUtils.getUserAttribute(item.product?.attributes, "custom-attribute-7"))
            bundle.putString("item_variant", ViewUtils.getUserAttribute(item.product?.attributes, "shade-name"))
            bundle.putString("index", "0")
            bundle.putString("item_brand", item.product?.brand?.name ?: "")
            bundle.putString("item_category", ViewUtils.getUserAttribute(item.product?.attributes, "custom-attribute-1"))
            bundle.putString("item_category2", ViewUtils.getUserAttribute(item.product?.attributes, "custom-attribute-2"))
            bundle.putString("item_category3", ViewUtils.getUserAttribute(item.product?.attributes, "custom-attribute-3"))
            bundle.putString("price", item.price?.base?.effectivePrice?.toString())
            // discount is the marked minus the effective price, e.g. 500.0 and 400.0 give "100.0"; a
            // null marked price stores null.
            bundle.putString(
                "discount", item.price?.base?.markedPrice?.let {
                    (item.price?.base?.effectivePrice?.let { effective -> it.minus(effective) }).toString()
                }
            )
            bundle.putString("quantity", item.quantity.toString())
            // The value field is quantity times effective price, with a missing price counted as
            // 0.0. For example, quantity 2 at 250.0 gives "500.0", and a null quantity gives
            // "null".
            AnalyticsTracker.logItemsEvent(
                "cart",
                "remove_from_cart",
                item.price?.base?.code.toString(),
                (item.quantity?.toDouble()?.times(item.price?.base?.effectivePrice ?: 0.0)).toString(),
                bundle = bundle
            )
            // Set before the request is made. The same state object is handed to
            // RemoveFromCartTracker below.
            setFlag(isRemoving, true)
            // A null quantity falls back to 0. args.second must be a Number, or the cast throws
            // and the catch logs it. args.first, not the invoked item, is the product passed here,
            // while the invoked item goes to the tracker.
            vm.updateCartItem(
                item.quantity?.toInt() ?: 0,
                (args.second as Number).toInt(),
                args.first,
                CartActionType.REMOVE_ITEM,
                RemoveFromCartTracker(
                    errorState, vm, item, isRemoving
                )
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
