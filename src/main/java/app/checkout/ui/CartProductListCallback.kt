package app.checkout.ui

import com.sdk.application.cart.CartProductInfo

class CartProductListCallback(
    private val info: CartProductInfo,
    private val callback: (ArrayList<*>) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The callback runs only when info.m() is non-null; otherwise nothing happens.
        info.m()?.let(callback::invoke)
    }
}
