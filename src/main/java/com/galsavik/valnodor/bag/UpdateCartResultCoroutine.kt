package com.galsavik.valnodor.bag

import app.http.TypedValue2
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse

/**
 * Hands a cart update's outcome to the bag state and then to the caller.
 */
internal class UpdateCartResultCoroutine(
    private val result: UIState<*>,
    private val vm: CartVM,
    private val response: TypedValue2<*>?,
    private val callback: (Boolean, CartDetailResponse) -> Unit,
    private val viewState: UIState<*>
) {
    fun run() {
        vm.updateCartDetailState(viewState)
        callback(result is UIState.SuccessState<*>, (viewState as? UIState.SuccessState<*>)?.data as? CartDetailResponse ?: CartDetailResponse())
    }
}
