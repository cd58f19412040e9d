package inbox.internal

import android.content.Context
import app.analytics4.ModuleInfo
import app.analytics4.SdkInstance
import core.inbox.InboxHandler
import core.sdk.SdkComponentProvider
import database.DbAdapter
import inbox.DatabaseMigrationHelper
import inbox.LocalRepositoryImpl

/**
 * The inbox module as the core SDK loads it: clears an instance's messages, moves them to the
 * encrypted database on migration, and names its version.
 */
internal class InboxHandlerImpl : InboxHandler {

    override fun clearData(context: Context, sdkInstance: SdkInstance) {
        LocalRepositoryImpl(context, SdkComponentProvider.getDataAccessor(context, sdkInstance), sdkInstance)
            .deleteAllMessages()
    }

    override fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        DatabaseMigrationHelper(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrateData()
    }

    override fun getModuleInfo(): List<ModuleInfo> = listOf(ModuleInfo("inbox-core", "3.1.0"))
}
