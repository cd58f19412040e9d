/*
 * Answers MessageSyncContract queries from two SDK status checks and keeps the last message sync
 * time as a Long under the "last_message_sync" preference key. Set, get and clear all use that
 * same key.
 */
package inapp.sync

import android.content.Context
import helper.MessageContentMapper
import network.BaseRequest
import app.analytics4.SdkInstance
import storage.DataAccessor
import utils.buildNetworkRequest

/**
 * Implementation of [MessageSyncContract] backed by the SDK state and the
 * preferences of [dataAccessor], which hold the last message sync time.
 */
class MessageSyncStore internal constructor(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : MessageSyncContract {

    override fun isSyncEnabled(): Boolean {
        return MessageContentMapper.isSdkEnabled(context, sdkInstance)
    }

    /**
     * Unlike isSyncEnabled, this reads the SDK status object and asks whether it is enabled.
     */
    override fun isSyncRequired(): Boolean =
        MessageContentMapper.getSdkStatus(context, sdkInstance).isEnabled()

    override fun clearLastSyncTime() =
        dataAccessor.getPreferences().remove("last_message_sync")

    override fun fetchMessages(): BaseRequest = buildNetworkRequest(context, sdkInstance)

    /**
     * Gives 0 when the time was never set or after clearLastSyncTime removed it.
     */
    override fun getLastSyncTime() =
        dataAccessor.getPreferences().getLong("last_message_sync", 0L)

    override fun setLastSyncTime(time: Long) =
        dataAccessor.getPreferences().putLong("last_message_sync", time)
}
