package logging

import android.util.Log

/**
 * The SDK's log: level 1 error, 2 warning, 3 info, 4 debug, 5 verbose.
 */
object Logger {

    private const val TAG = "MoEngage"

    fun print(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
        val priority = when (logLevel) {
            1 -> Log.ERROR
            2 -> Log.WARN
            3 -> Log.INFO
            4 -> Log.DEBUG
            else -> Log.VERBOSE
        }
        val text = message()
        Log.println(priority, TAG, if (throwable == null) text else "$text\n${Log.getStackTraceString(throwable)}")
    }
}
