/*
 * On each reported login success, sets the view model's otpError property to true.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.LoginResultListener

internal class LoginPromptCallback(private val loginViewModel: LoginViewModel) : LoginResultListener {
    override fun onLoginSuccess() {
        loginViewModel.otpError = true
    }
}
