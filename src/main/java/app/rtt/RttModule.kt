/*
 * Registers the module as an app-background listener only once, using a check outside and inside a
 * lock, and forwards each background event to PlatformClient.handleBackground.
 */
package app.rtt

import android.content.Context
import app.lifecycle.AppBackgroundListener
import app.logging.Logger
import app.registry.SdkContextRegistry

object RttModule : AppBackgroundListener {

    private val lock = Any()
    private var isInitialised = false

    override fun onAppBackground(context: Context) {
        Logger.log { "RTT_3.3.0_RttModuleManager onAppBackground() : " }
        PlatformClient.handleBackground(context)
    }

    fun initialiseModule() {
        if (isInitialised) {
            return
        }
        synchronized(lock) {
            // Checked again under the lock so that two threads that both passed the first check
            // register only once.
            if (isInitialised) {
                return
            }
            Logger.log { "RTT_3.3.0_RttModuleManager initialiseModule() : Initialising Rtt module" }
            SdkContextRegistry.register(this)
            // Set after register, so if register throws the flag stays false and a later call
            // tries again.
            isInitialised = true
        }
    }
}
