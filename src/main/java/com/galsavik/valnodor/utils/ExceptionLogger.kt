package com.galsavik.valnodor.utils

object ExceptionLogger {
    /**
     * silently eats the exception if any occurs, so it does not affect the flow of execution.
     */
    fun logException(e: Exception) {
        // Delegates with an empty keyword.
        logException(e,"")
    }

    /**
     * silently eats the exception if any occurs, so it does not affect the flow of execution.
     */
    fun logException(e: Exception, keyword: String) {
        try {
            // Exceptions with a null message print nothing.
            if (e.message != null) {
                val order = "ValnodorExceptionHandler" + "handle() called with: e = [" + e.message + "]"
                print(order)
            }
        } catch (ex: Exception) {
            //eat exception;
        }
    }
}
