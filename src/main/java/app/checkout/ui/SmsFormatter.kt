/*
 * Passes an SMS text and length straight to takeDigits, returning its result.
 */
package app.checkout.ui

import app.login.otp.takeDigits

internal object SmsFormatter : (String, Int) -> String {
    override fun invoke(sms: String, length: Int) = takeDigits(sms, length)
}
