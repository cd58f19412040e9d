/*
 * Callable action that verifies the OTP for registration and passes a callback that launches order
 * placement on the IO dispatcher. It either places a cash-on-delivery order directly or starts
 * online payment, and keeps a shared payment flag in step with the chosen path.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.OrderSummaryViewModel
import com.galsavik.valnodor.login.LoginViewModel
import com.sdk.application.cart.CartShipmentsResponse
import app.navigation.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginThenPlaceOrderAction(
    private val loginViewModel: LoginViewModel,
    private val scope: CoroutineScope,
    private val cartVM: CartVM,
    private val placingOrder: MutableState<Boolean>,
    private val response: CartShipmentsResponse,
    private val orderViewModel: OrderSummaryViewModel,
    private val navigator: Navigator,
    private val totalText: String,
    private val paymentFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Nothing below runs here directly; it runs only when verifyOtpForRegistration invokes
        // this callback.
        loginViewModel.verifyOtpForRegistration {
            scope.launch(Dispatchers.IO) {
                // Cash on delivery places the order directly; other modes go through online payment
                if (cartVM.getCouponCode() == "COD") {
                    // Clears the placing-order state before the COD order is placed; the
                    // completion callback then closes the payment flag.
                    placingOrder.value = false
                    placeCodOrder(response, orderViewModel, navigator, totalText) {
                        updateOpenState(paymentFlag, false)
                    }
                } else {
                    trackOrderSummaryEvent(response, "checkout_prepaid_select")
                    // Opens the payment flag before payOnline starts, so the flag is true during
                    // the online payment flow.
                    updateOpenState(paymentFlag, true)
                    payOnline(
                        response,
                        orderViewModel,
                        navigator,
                        totalText,
                        {
                            // payOnline reports the next open state, and it is written straight
                            // into the shared flag.
                            updateOpenState(paymentFlag, it)
                        },
                        cartVM
                    )
                }
            }
        }
    }
}
