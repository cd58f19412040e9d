package core.inbox

import android.content.Context
import app.analytics4.ModuleInfo
import app.analytics4.SdkInstance
import database.DbAdapter

/**
 * Defines what an inbox module provides: it clears its data for an SDK instance, handles a
 * database migration when given both unencrypted and encrypted instances and adapters, and reports
 * its module info.
 */
internal interface InboxHandler {

    fun clearData(context: Context, sdkInstance: SdkInstance)

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    )

    fun getModuleInfo(): List<ModuleInfo>
}
