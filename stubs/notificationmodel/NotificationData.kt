// Stand-in for MoEngage's inbox message model (the app's notificationmodel): one message of the
// notification inbox, its text, image, actions and whether it has been seen.
package notificationmodel

import notificationaction.NotificationAction

data class NotificationData(
    val id: Long,
    val content: NotificationMessage,
    val receivedTime: String,
    val image: NotificationImage?,
    val actions: List<NotificationAction>,
    val isSeen: Boolean = false
)

data class NotificationMessage(val title: String, val message: String)

data class NotificationImage(val url: String)

class NotificationInbox(val notifications: List<NotificationData>)
