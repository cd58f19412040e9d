/*
 * Callable action that resets the login view model's OTP-sent flag to false.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel

class HideLoginAction(
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        loginViewModel.otpSent = false
    }
}
