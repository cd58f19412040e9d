/*
 * Adapts the SMS ErrorCallback interface by passing each exception to the utility ExceptionLogger.
 */
package app.checkout.ui

import sms.ErrorCallback

internal object ExceptionLogger : ErrorCallback {
    override fun onError(it: Exception) = com.galsavik.valnodor.utils.ExceptionLogger.logException(it)
}
