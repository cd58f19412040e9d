/*
 * Implements ErrorCallback by passing each reported exception straight to
 * ExceptionLogger.logException.
 */
package login.ui

import com.galsavik.valnodor.utils.ExceptionLogger
import sms.ErrorCallback

object ExceptionForwarder : ErrorCallback {
    override fun onError(error: Exception) {
        ExceptionLogger.logException(error)
    }
}
