// Stand-in for MoEngage's inbox helper (the app's notificationstore.NotificationStore): the inbox of
// the initialised SDK, kept by the inbox-core copy (inbox.LocalRepositoryImpl over the SDK
// instance's MESSAGES table), newest message first. storeNotification stores a push payload
// (gcm_* keys) as a delivered push would; before MoEngage.initialise() there is no inbox (null).
package notificationstore

import android.content.Context
import action.NavigationAction
import app.analytics4.SdkInstance
import com.moengage.core.MoEngage
import core.internal.SdkRegistry
import core.sdk.SdkComponentProvider
import database.DbAdapter
import entity.InboxEntity
import inbox.LocalRepositoryImpl
import mapper.MessageContentMapper
import model.CampaignItem
import notificationaction.LinkAction
import notificationaction.LinkType
import notificationmodel.NotificationData
import notificationmodel.NotificationImage
import notificationmodel.NotificationInbox
import notificationmodel.NotificationMessage
import org.json.JSONObject

class NotificationStore private constructor() {

    private fun sdkInstance(): SdkInstance? =
        MoEngage.instance?.let { SdkRegistry.getInstance(it.builder.appId) }

    private fun repository(context: Context, sdkInstance: SdkInstance) =
        LocalRepositoryImpl(context, SdkComponentProvider.getDataAccessor(context, sdkInstance), sdkInstance)

    fun getStoredNotifications(context: Context): NotificationInbox? {
        val sdkInstance = sdkInstance() ?: return null
        return NotificationInbox(repository(context, sdkInstance).fetchAllMessages().map { it.toNotificationData() })
    }

    fun markAsSeen(context: Context, notification: NotificationData) {
        val sdkInstance = sdkInstance() ?: return
        repository(context, sdkInstance).markMessageClickedById(notification.id)
    }

    fun storeNotification(context: Context, payload: JSONObject) {
        val sdkInstance = sdkInstance() ?: return
        val receivedTime = System.currentTimeMillis()
        val entity = InboxEntity(
            id = -1,
            campaignId = payload.getString("gcm_campaign_id"),
            isClicked = 0,
            tag = payload.optString("msg_tag", "general"),
            receivedTime = receivedTime,
            expiryTime = receivedTime + INBOX_EXPIRY_MILLIS,
            payload = payload.toString()
        )
        val dbAdapter: DbAdapter = SdkComponentProvider.getDataAccessor(context, sdkInstance).dbAdapter
        dbAdapter.insert("MESSAGES", MessageContentMapper.toContentValues(context, sdkInstance, entity))
    }

    private fun CampaignItem.toNotificationData() = NotificationData(
        id = id,
        content = NotificationMessage(text.title, text.message),
        receivedTime = receivedTime,
        image = media?.let { NotificationImage(it.url) },
        actions = actions.filterIsInstance<NavigationAction>()
            .map { LinkAction(LinkType.valueOf(it.navigationType.name), it.navigationUrl) },
        isSeen = isClicked
    )

    companion object {
        private const val INBOX_EXPIRY_MILLIS = 90L * 24 * 60 * 60 * 1000

        private val instance = NotificationStore()

        @JvmStatic
        fun getInstance(): NotificationStore = instance
    }
}
