/*
 * formatSms delegates to takeDigits, passing the SMS text and digit count unchanged.
 */
package login.ui

import app.login.otp.takeDigits

object SmsTextTransform {
    fun formatSms(sms: String, digit: Int): String {
        return takeDigits(sms, digit)
    }
}
