/*
 * Clears the loading flag before calling placeCodOrder, so loading is off while that call runs;
 * the ClearFlagAction it passes lets placeCodOrder set openState to false.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.sdk.application.cart.CartShipmentsResponse

internal suspend fun codCoroutine(
    loadingState: MutableState<Boolean>,
    response: CartShipmentsResponse,
    model: OrderSummaryViewModel,
    navigator: Navigator,
    cartId: String,
    openState: MutableState<Boolean>
) {
    loadingState.value = false
    placeCodOrder(response, model, navigator, cartId, ClearFlagAction(openState))
}
