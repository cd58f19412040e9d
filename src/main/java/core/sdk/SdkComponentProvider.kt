/*
 * Provides per-instance components and databases. getComponent wraps an SDK instance to expose its
 * remote config. getDataAccessor opens one SQLite database per instance id and caches the accessor
 * together with the application context it was built from.
 */
package core.sdk

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.analytics4.SdkInstance
import app.remoteconfig.RemoteConfig
import database.DbAdapter
import storage.DataAccessor

internal object SdkComponentProvider {

    /**
     * Keyed by instance id. The stored context decides whether the cached accessor can be reused.
     */
    private val dataAccessors = mutableMapOf<String, Pair<Context, DataAccessor>>()

    /**
     * Creates a new wrapper on each call; nothing is cached here.
     */
    fun getComponent(sdkInstance: SdkInstance): SdkComponent = SdkComponent(sdkInstance)

    /**
     * The database of an SDK instance, one per instance id within the running application.
     */
    fun getDataAccessor(context: Context, sdkInstance: SdkInstance): DataAccessor {
        val instanceId = sdkInstance.instanceMeta.instanceId
        val appContext = context.applicationContext
        return synchronized(dataAccessors) {
            val cached = dataAccessors[instanceId]
            // The context is compared by identity. A different application context object causes a
            // new accessor to be built, which replaces the cached one.
            if (cached != null && cached.first === appContext) {
                cached.second
            } else {
                // The file name is the fixed prefix plus the id; for example, id "a1" gives
                // "MOEInteractions_a1".
                DataAccessor(DbAdapter(SdkDatabase(appContext, "MOEInteractions_$instanceId")))
                    .also { dataAccessors[instanceId] = appContext to it }
            }
        }
    }
}

internal class SdkComponent(private val sdkInstance: SdkInstance) {

    /**
     * Read through on each access, so it always reflects the instance's current remote config.
     */
    val config: RemoteConfig
        get() = sdkInstance.remoteConfig
}

/**
 * Schema version 1. onCreate adds MESSAGES only when it is absent, and onUpgrade does nothing, so
 * raising the version would change no tables.
 */
private class SdkDatabase(context: Context, name: String) : SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg TEXT, " +
                "msgclicked INTEGER DEFAULT 0, msgttl INTEGER, gtime INTEGER, msg_tag TEXT, campaign_id TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
