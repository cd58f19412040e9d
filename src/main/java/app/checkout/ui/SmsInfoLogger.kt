/*
 * Sends each SMS message string to RtssLog under the SMS_INFO tag.
 */
package app.checkout.ui

import com.galsavik.valnodor.utils.RtssLog
import sms.SmsCallback

internal object SmsInfoLogger : SmsCallback {
    override fun log(it: String) = RtssLog.log("SMS_INFO", it)
}
