/*
 * Reads two switches from the SDK instance, remote config for push and init config for
 * registration, and stores the token and its type under two separate preference keys.
 */
package bradeza.repository

import android.content.SharedPreferences
import app.analytics4.SdkInstance

/**
 * The push-kit token of an SDK instance, kept in the SDK's preferences.
 */
internal class TokenSource(private val prefs: SharedPreferences, private val sdkInstance: SdkInstance) {

    fun isPushEnabled(): Boolean = sdkInstance.remoteConfig.isEnabled()

    fun isRegistrationAllowed(): Boolean = sdkInstance.initConfig.pushConfig.bradeZa.isRegistrationEnabled

    /**
     * Returns an empty string when nothing is stored under the key.
     */
    fun getToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""

    fun saveToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).apply()
    }

    fun saveTokenType(type: String) {
        prefs.edit().putString(KEY_TOKEN_TYPE, type).apply()
    }

    private companion object {
        const val KEY_TOKEN = "push_kit_token"
        const val KEY_TOKEN_TYPE = "push_kit_token_type"
    }
}
