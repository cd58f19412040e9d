/*
 * Listener whose login-success callback sets otpError on the held view model to true.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.LoginResultListener

internal class PromptLoginCallback(private val loginViewModel: LoginViewModel) : LoginResultListener {
    override fun onLoginSuccess() {
        loginViewModel.otpError = true
    }
}
