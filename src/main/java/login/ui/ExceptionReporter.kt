/*
 * An ErrorCallback that hands every exception it receives to ExceptionLogger.logException
 * unchanged.
 */
package login.ui

import com.galsavik.valnodor.utils.ExceptionLogger
import sms.ErrorCallback

object ExceptionReporter : ErrorCallback {
    override fun onError(error: Exception) {
        ExceptionLogger.logException(error)
    }
}
