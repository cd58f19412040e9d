/*
 * Callable action that reads the current mobile number and asks the view model to send an OTP to
 * it. It passes a callback that starts the SMS helper's user-consent flow with a listener that
 * sets the OTP error flag on login success.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.LoginResultListener
import sms.SmsVerificationHelper

internal class LoginFlowAction(
    private val smsHelper: SmsVerificationHelper,
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        val mobile = loginViewModel.mobileNumber.value
        loginViewModel.sendOtp(mobile) {
            smsHelper.startUserConsent(object : LoginResultListener {
                override fun onLoginSuccess() {
                    loginViewModel.otpError = true
                }
            })
        }
    }
}
