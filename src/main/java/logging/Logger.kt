package logging

import android.util.Log
import app.logging.LoggerModule

/**
 * The SDK's log: level 1 error, 2 warning, 3 info, 4 debug, 5 verbose. [print] writes for the SDK
 * as a whole; an instance made by [create] writes for one SDK instance, at the levels its modules
 * let through.
 */
class Logger private constructor(
    private val tag: String,
    private val instanceId: String,
    private val modules: Set<LoggerModule>
) {

    fun log(logLevel: Int = 5, throwable: Throwable? = null, message: () -> String) {
        if (modules.any { it.isLoggable(logLevel) }) {
            print(logLevel, throwable) { "$tag($instanceId) ${message()}" }
        }
    }

    companion object {

        private const val TAG = "MoEngage"

        fun create(tag: String, instanceId: String, modules: Set<LoggerModule>): Logger =
            Logger(tag, instanceId, modules)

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
}
