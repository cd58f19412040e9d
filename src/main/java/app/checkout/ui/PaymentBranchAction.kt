/*
 * Chooses between OTP login and placing a COD order when invoked. With requiresLogin it stops the
 * loading indicator and sends an OTP to the given mobile number, with LoginGateAction starting SMS
 * consent afterwards; otherwise it launches codCoroutine in the supplied scope, passing along the
 * response, view model, navigator, cart id and both flags.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.CartShipmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sms.SmsVerificationHelper

internal class PaymentBranchAction(
    private val requiresLogin: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val loginViewModel: LoginViewModel,
    private val mobile: String,
    private val scope: CoroutineScope,
    private val helper: SmsVerificationHelper,
    private val response: CartShipmentsResponse,
    private val orderSummaryViewModel: OrderSummaryViewModel,
    private val navigator: Navigator,
    private val cartId: String,
    private val openState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (requiresLogin) {
            // Only the login branch clears loadingState here; in the other branch codCoroutine
            // clears it once the coroutine starts.
            loadingState.value = false
            loginViewModel.mobileNumber.value = "$mobile"
            // sendOtp reads the number back from mobileNumber, so the assignment above must come
            // first.
            loginViewModel.sendOtp(
                loginViewModel.mobileNumber.value,
                LoginGateAction(helper, loginViewModel)
            )
        } else {
            // Launched on Dispatchers.IO. invoke returns before the order is placed.
            scope.launch(Dispatchers.IO) {
                codCoroutine(
                    loadingState,
                    response,
                    orderSummaryViewModel,
                    navigator,
                    cartId,
                    openState
                )
            }
        }
    }
}
