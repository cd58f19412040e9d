// Stand-in for MoEngage's inbox helper (the app's notificationstore.NotificationStore): the inbox of
// the initialised SDK, kept in memory, newest message first. storeNotification puts in a message as
// a delivered push would; before MoEngage.initialise() there is no inbox (null).
package notificationstore

import android.content.Context
import com.moengage.core.MoEngage
import notificationmodel.NotificationData
import notificationmodel.NotificationInbox

class NotificationStore private constructor() {

    private val notifications = mutableListOf<NotificationData>()

    fun getStoredNotifications(context: Context): NotificationInbox? {
        if (MoEngage.instance == null) return null
        return synchronized(notifications) { NotificationInbox(notifications.toList()) }
    }

    fun markAsSeen(context: Context, notification: NotificationData) {
        synchronized(notifications) {
            val index = notifications.indexOfFirst { it.id == notification.id }
            if (index >= 0) notifications[index] = notifications[index].copy(isSeen = true)
        }
    }

    fun storeNotification(context: Context, notification: NotificationData) {
        synchronized(notifications) { notifications.add(0, notification) }
    }

    companion object {
        private val instance = NotificationStore()

        @JvmStatic
        fun getInstance(): NotificationStore = instance
    }
}
