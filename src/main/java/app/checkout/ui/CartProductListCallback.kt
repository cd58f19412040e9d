package app.checkout.ui

import com.sdk.application.cart.CartProductInfo

class CartProductListCallback(
    private val info: CartProductInfo,
    private val callback: (ArrayList<*>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback runs only when info.promotionsApplied is non-null; otherwise nothing happens.
        info.promotionsApplied?.let(callback::invoke)
    }
}
