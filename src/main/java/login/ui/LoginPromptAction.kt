/*
 * When invoked, starts the SMS user-consent flow with a callback that sets the login view model's
 * otpError flag on success.
 */
package login.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.SmsVerificationHelper

internal class LoginPromptAction(
    private val smsHelper: SmsVerificationHelper,
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        smsHelper.startUserConsent(LoginSetFlagCallback(loginViewModel))
    }
}
