/*
 * Wraps android.util.Log behind one switch. Every alias overload funnels into logDebug,
 * logDebugTagged or logError, and each of these writes only while isLoggingEnabled returns true.
 */
package com.galsavik.valnodor.utils

import android.util.Log

abstract class RtssLog {

    companion object {
        private val TAG = "RTSS"
        /**
         * enabled is private and nothing in this class changes it, so its initial true value
         * governs every call.
         */
        private var enabled = true
        private var debugMode = true

        fun logDebug(string: String) {
            if (isLoggingEnabled()) Log.d(TAG, string)
        }

        fun logDebugTagged(tag: String, msg: String) {
            if (isLoggingEnabled()) Log.d(tag, msg)
        }

        fun logError(tag: String, msg: String) {
            if (isLoggingEnabled()) Log.e(tag, msg)
        }

        fun log(tag: String, msg: String) = logDebugTagged(tag, msg)

        fun log(msg: String) = logDebug(msg)

        fun d(tag: String, msg: String) = logDebugTagged(tag, msg)

        fun debug(tag: String, msg: String) = logDebugTagged(tag, msg)

        fun error(tag: String, msg: String) = logError(tag, msg)

        fun isLoggingEnabled(): Boolean {
            return enabled
        }
    }

}
