/*
 * Forwards inbox calls to an optional InboxHandler, created once when this object is first used.
 * If creation fails, handler stays null and every call does nothing, while getModuleInfo returns
 * an empty list.
 */
package core.inbox

import android.content.Context
import logging.Logger
import app.analytics4.SdkInstance
import database.DbAdapter
import inbox.internal.InboxHandlerImpl

object InboxManager {
    private var handler: InboxHandler? = null

    init {
        loadInAppHandler()
    }

    // The inbox module is optional and is loaded reflectively.
    private fun loadInAppHandler() {
        try {
            // Catching Throwable means linkage errors, not only exceptions, leave handler null
            // instead of failing object initialisation.
            handler = InboxHandlerImpl::class.java.newInstance() as InboxHandler
        } catch (e: Throwable) {
            Logger.print { "Core_InboxManager loadInAppHandler() : Inbox Module not present " }
        }
    }

    fun clearData(context: Context, sdkInstance: SdkInstance) {
        handler?.clearData(context, sdkInstance)
    }

    /**
     * Passes both SDK instances and both adapters through unchanged and in the same order.
     */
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

    fun getModuleInfo() = handler?.getModuleInfo() ?: emptyList()
}
