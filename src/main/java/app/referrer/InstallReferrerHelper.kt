/*
 * Reads the Play install referrer until a stored flag marks it handled, and passes it on only when
 * it looks like a Facebook referrer. fetchInstallReferrer checks the flag in the Facebook SDK's
 * preferences file, and requestInstallReferrer opens an InstallReferrerClient connection.
 * InstallReferrerListener then reads the result, calls back, sets the flag and closes the
 * connection. The flag is set only for OK and FEATURE_NOT_SUPPORTED responses, so other codes
 * leave it unset and a later call tries again.
 */
package app.referrer

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object InstallReferrerHelper {
    /**
     * Read fresh from SharedPreferences on each access, through FacebookSdk's application context.
     */
    private val isReferrerUpdated: Boolean
        get() = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(REFERRER_UPDATED_KEY, false)

    private fun requestInstallReferrer(callback: ReferrerCallback) {
        val referrerClient =
            InstallReferrerClient.newBuilder(com.facebook.FacebookSdk.getApplicationContext()).build()
        val listener = InstallReferrerListener(
            referrerClient, callback
        )
        // A failed startConnection is swallowed, so the callback never fires and the flag stays
        // unset.
        try {
            referrerClient.startConnection(listener)
        } catch (e: Exception) {
            /* ignore */
        }
    }

    @JvmStatic
    fun fetchInstallReferrer(callback: ReferrerCallback) {
        val instance = InstallReferrerHelper
        if (!instance.isReferrerUpdated) {
            instance.requestInstallReferrer(callback)
        }
    }

    private fun setReferrerUpdated() {
        val prefs =
            com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(REFERRER_UPDATED_KEY, true)
        editor.apply()
    }

    interface ReferrerCallback {
        fun onReferrerReceived(referrerUrl: String?)
    }

    class InstallReferrerListener internal constructor(
        private val referrerClient: InstallReferrerClient,
        private val callback: ReferrerCallback,
    ) : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            // Returns early, with no callback and no flag change, when CrashShieldHandler reports this
            // listener as crashing.
            if (CrashShieldHandler.isObjectCrashing(this)) return
            try {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response: ReferrerDetails
                        // If reading the referrer fails, the connection is closed and the method
                        // returns before the flag is set, so the lookup runs again next time.
                        try {
                            response = referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            try {
                                referrerClient.endConnection()
                            } catch (ex: Exception) {
                            }
                            return
                        }
                        val referrerUrl = response.installReferrer
                        // Only referrers starting with "fb" or "facebook" reach the callback; for
                        // example "fb123" passes but "utm_source=x" does not.
                        if (referrerUrl != null && (referrerUrl.startsWith("fb") || referrerUrl.startsWith(
                                "facebook"
                            ))
                        ) {
                            callback.onReferrerReceived(referrerUrl)
                        }
                        // Set whether or not the callback fired, so a referrer that is null or
                        // does not match is never requested again.
                        setReferrerUpdated()
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        setReferrerUpdated()
                    }
                }
                // close the connection with google play
                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                }
            } catch (t: Throwable) {
                // Any Throwable, including one from the callback, goes to CrashShieldHandler instead of
                // propagating.
                CrashShieldHandler.handleThrowable(t, this)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            // not required
        }
    }

    /**
     * The flag lives in the same preferences file as the Facebook SDK's app event preferences.
     */
    private const val REFERRER_UPDATED_KEY = "is_referrer_updated"
    private const val SHARED_PREF_NAME = "com.facebook.sdk.appEventPreferences"
}
