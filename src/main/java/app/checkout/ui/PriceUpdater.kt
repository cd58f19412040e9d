/*
 * Ignores a null price; otherwise calls updateCartPincode with the cart id, the pincode value read
 * at call time, and the price.
 */
package app.checkout.ui

import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel

internal class PriceUpdater(
    private val model: OrderSummaryViewModel,
    private val cartId: String,
    private val cartVm: CartVM
) : (Double?) -> Unit {
    override fun invoke(price: Double?) {
        price?.let { model.updateCartPincode(cartId, cartVm.getPincode().value, it) }
    }
}
