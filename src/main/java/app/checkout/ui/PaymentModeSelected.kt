/*
 * Handles a payment mode pick: each call records a checkout_paymode_select event at once, then
 * launches paymentModeCoroutine in the given scope with the mode and all captured state. invoke
 * returns before that coroutine runs, so the 300 ms wait for "COD" never blocks the caller; for
 * "COD" the events come as checkout_paymode_select, then checkout_cod_select.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.CartShipmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sms.SmsVerificationHelper

internal class PaymentModeSelected(
    private val response: CartShipmentsResponse,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val cartVm: CartVM,
    private val requiresLogin: Boolean,
    private val loginViewModel: LoginViewModel,
    private val mobile: String,
    private val orderSummaryViewModel: OrderSummaryViewModel,
    private val navigator: Navigator,
    private val cartId: String,
    private val visibleState: MutableState<Boolean>,
    private val helper: SmsVerificationHelper,
    private val openState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(mode: String) {
        trackOrderSummaryEvent(response, "checkout_paymode_select")
        // Two quick picks run side by side; a "COD" pick sets its coupon only after its 300 ms
        // wait, so a later non-COD pick can be applied first.
        scope.launch {
            paymentModeCoroutine(
                mode,
                response,
                loadingState,
                cartVm,
                requiresLogin,
                loginViewModel,
                mobile,
                orderSummaryViewModel,
                navigator,
                cartId,
                visibleState,
                helper,
                openState
            )
        }
    }
}
