/*
 * A listener that sets otpError to true on the given LoginViewModel when login succeeds.
 */
package login.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.LoginResultListener

class LoginSetFlagCallback(private val loginViewModel: LoginViewModel) : LoginResultListener {
    override fun onLoginSuccess() {
        loginViewModel.otpError = true
    }
}
