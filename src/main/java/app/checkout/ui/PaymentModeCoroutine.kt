/*
 * Applies the chosen payment mode to the cart. Only the exact string "COD" takes the first branch:
 * it logs a COD event, shows visibleState and loadingState, waits, hides visibleState and sets the
 * COD coupon code. Any other mode, including an empty or lowercase one, sets the other coupon
 * code, then either sends an OTP when login is required or logs a prepaid event, opens openState
 * and calls payOnline.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.CartShipmentsResponse
import kotlinx.coroutines.delay
import sms.SmsVerificationHelper

internal suspend fun paymentModeCoroutine(
    mode: String,
    response: CartShipmentsResponse,
    loadingState: MutableState<Boolean>,
    cartVm: CartVM,
    requiresLogin: Boolean,
    loginViewModel: LoginViewModel,
    mobile: String,
    orderSummaryViewModel: OrderSummaryViewModel,
    navigator: Navigator,
    cartId: String,
    visibleState: MutableState<Boolean>,
    helper: SmsVerificationHelper,
    openState: MutableState<Boolean>
) {
    if (mode == "COD") {
        trackOrderSummaryEvent(response, "checkout_cod_select")
        visibleState.value = true
        loadingState.value = true
        // Keep the indicator visible briefly before the mode is applied.
        delay(300L)
        // loadingState stays true after this branch; only visibleState is reset here.
        visibleState.value = false
        cartVm.setCouponCode("COD")
    } else {
        // The coupon code is set before the login check, so it applies even when the OTP path is
        // taken.
        cartVm.setCouponCode("JIOONEPAY")
        if (requiresLogin) {
            loginViewModel.mobileNumber.value = "$mobile"
            loginViewModel.sendOtp(
                loginViewModel.mobileNumber.value,
                LoginGate(helper, loginViewModel)
            )
        } else {
            trackOrderSummaryEvent(response, "checkout_prepaid_select")
            openState.value = true
            payOnline(
                response,
                orderSummaryViewModel,
                navigator,
                cartId,
                LoadingFlagSetter(openState),
                cartVm
            )
        }
    }
}
