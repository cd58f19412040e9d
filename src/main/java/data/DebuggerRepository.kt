/*
 * Reads and writes the debugger's settings as three preference entries and keeps a session token
 * beside them. getDebuggerConfig falls back to ConfigSnapshot.defaultConfig field by field, so a
 * store never written to reads back as level -1, off and expiry -1.
 */
package data

import android.content.SharedPreferences
import debugconfig.ConfigSnapshot

/**
 * The SDK debugger's state of one SDK instance, kept in preferences. No logs or events are
 * collected in this set-up, so both lists are empty.
 */
internal class DebuggerRepository(private val prefs: SharedPreferences) {

    fun getDebuggerConfig(): ConfigSnapshot {
        // Each key missing from prefs takes the default's value on its own, so a partly written
        // store returns stored and default fields mixed.
        val default = ConfigSnapshot.defaultConfig()
        return ConfigSnapshot(
            prefs.getInt(KEY_LOG_LEVEL, default.logLevel),
            prefs.getBoolean(KEY_ENABLED, default.isEnabled),
            prefs.getLong(KEY_EXPIRY, default.expiryTime)
        )
    }

    /**
     * All three fields go through one editor and one apply(), so they are queued as a single
     * commit; apply() writes to disk in the background and reports no failure.
     */
    fun saveDebuggerConfig(config: ConfigSnapshot) {
        prefs.edit()
            .putInt(KEY_LOG_LEVEL, config.logLevel)
            .putBoolean(KEY_ENABLED, config.isEnabled)
            .putLong(KEY_EXPIRY, config.expiryTime)
            .apply()
    }

    fun saveSessionToken(token: String) {
        prefs.edit().putString(KEY_SESSION_TOKEN, token).apply()
    }

    fun enableDebugger() {
        prefs.edit().putBoolean(KEY_ENABLED, true).apply()
    }

    fun disableDebugger() {
        prefs.edit().putBoolean(KEY_ENABLED, false).apply()
    }

    /**
     * Removes level, expiry and token but leaves the enabled flag at its last value; a later
     * getDebuggerConfig returns -1 for level and expiry.
     */
    fun clearDebuggerData() {
        prefs.edit()
            .remove(KEY_LOG_LEVEL)
            .remove(KEY_EXPIRY)
            .remove(KEY_SESSION_TOKEN)
            .apply()
    }

    fun getLogs(): List<String> = emptyList()

    fun getEvents(): List<String> = emptyList()

    private companion object {
        const val KEY_LOG_LEVEL = "debugger_log_level"
        const val KEY_ENABLED = "debugger_enabled"
        const val KEY_EXPIRY = "debugger_expiry_time"
        const val KEY_SESSION_TOKEN = "debugger_session_token"
    }
}
