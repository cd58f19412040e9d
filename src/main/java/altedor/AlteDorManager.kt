/*
 * Passes module info requests and database migration to an optional handler that is created once
 * by reflection. The handler is built on the first call to either method. A failure is logged and
 * cached as null, so later calls do not retry. With no handler, getModuleInfo returns an empty
 * list and migrateDatabase only logs.
 */
package altedor

import android.content.Context
import database.DbAdapter
import logging.Logger
import app.analytics4.SdkInstance
import trigger.AlteDorHandler

internal object AlteDorManager {
    // Null when the handler cannot be instantiated, e.g. the module is not part of the build.
    private val lazyHandler: AlteDor? by lazy {
        try {
            // newInstance needs a public no-argument constructor, and the cast to AlteDor can also
            // throw; both failures end in the catch below.
            AlteDorHandler::class.java.newInstance() as AlteDor
        } catch (e: Throwable) {
            Logger.print(3) {
                "Core_AlteDorManager loadHandler() : AlteDor module not integrated"
            }
            null
        }
    }

    fun getModuleInfo(): List<Module> {
        return lazyHandler?.getModuleInfo() ?: emptyList()
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        encryptedSdkInstance.logger.log {
            "Core_AlteDorManager onDatabaseMigration() : "
        }
        // The log line above is written even without a handler, but the migration itself is then
        // skipped.
        lazyHandler?.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }
}
