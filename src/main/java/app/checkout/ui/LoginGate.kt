/*
 * Starts SMS user consent with a LoginPromptCallback; paymentModeCoroutine gives it to sendOtp in
 * its login branch.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.SmsVerificationHelper

internal class LoginGate(
    private val helper: SmsVerificationHelper,
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        helper.startUserConsent(LoginPromptCallback(loginViewModel))
    }
}
