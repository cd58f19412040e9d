/*
 * Forwards real-time trigger calls to an optional RttHandler, created once when this object is
 * first used. If creating the handler throws anything, handler stays null. After that, every
 * lifecycle, trigger and migration call does nothing, and getModuleInfo returns an empty list.
 */
package core.rtt

import android.content.Context
import com.moengage.rtt.internal.RttHandleImpl
import core.logger.Logger
import app.analytics4.EventData
import app.analytics4.SdkInstance
import core.storage.DbAdapter

internal object RttManager {
    private var handler: RttHandler? = null

    init {
        loadHandler()
    }

    // The rtt module is optional and is loaded reflectively.
    private fun loadHandler() {
        try {
            // Catching Throwable means linkage errors as well as exceptions leave handler null,
            // and the failure is logged at level 3.
            handler = RttHandleImpl::class.java.newInstance() as RttHandler
        } catch (e: Throwable) {
            Logger.print(3) { "Core_RttManager loadHandler() : Rtt module not found" }
        }
    }

    fun initialiseModule(context: Context) {
        handler?.initialiseModule(context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        handler?.onAppOpen(context, sdkInstance)
    }

    fun clearData(context: Context, sdkInstance: SdkInstance) {
        handler?.clearData(context, sdkInstance)
    }

    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        handler?.onLogout(context, sdkInstance)
    }

    /**
     * The handler takes the event before the SDK instance, the reverse of this method's parameter
     * order.
     */
    fun showTrigger(context: Context, sdkInstance: SdkInstance, event: EventData) {
        handler?.showTrigger(context, event, sdkInstance)
    }

    fun onDatabaseMigration(
            context: Context,
            unencryptedSdkInstance: SdkInstance,
            encryptedSdkInstance: SdkInstance,
            unencryptedDbAdapter: DbAdapter,
            encryptedDbAdapter: DbAdapter,
    ) {
        handler?.onDatabaseMigration(
                context,
                unencryptedSdkInstance,
                encryptedSdkInstance,
                unencryptedDbAdapter,
                encryptedDbAdapter
        )
    }

    /**
     * Returns the handler's list, or an empty list when no handler was created.
     */
    fun getModuleInfo() = handler?.getModuleInfo() ?: emptyList()
}
