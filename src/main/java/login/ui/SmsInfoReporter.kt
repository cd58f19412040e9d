/*
 * An SmsCallback that forwards each message to RtssLog with the tag SMS_INFO.
 */
package login.ui

import com.galsavik.valnodor.utils.RtssLog
import sms.SmsCallback

object SmsInfoReporter : SmsCallback {
    override fun log(msg: String) {
        RtssLog.log("SMS_INFO", msg)
    }
}
