/*
 * An SmsCallback that writes each message to RtssLog under the SMS_INFO tag.
 */
package login.ui

import com.galsavik.valnodor.utils.RtssLog
import sms.SmsCallback

object SmsInfoLogger : SmsCallback {
    override fun log(message: String) {
        RtssLog.log("SMS_INFO", message)
    }
}
