/*
 * Starts SMS user consent with a PromptLoginCallback; PaymentBranchAction gives it to sendOtp when
 * login is required.
 */
package app.checkout.ui

import com.galsavik.valnodor.login.LoginViewModel
import sms.SmsVerificationHelper

internal class LoginGateAction(
    private val helper: SmsVerificationHelper,
    private val loginViewModel: LoginViewModel
) : () -> Unit {
    override fun invoke() {
        helper.startUserConsent(PromptLoginCallback(loginViewModel))
    }
}
