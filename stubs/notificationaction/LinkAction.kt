// Stand-in for MoEngage's inbox message actions (the app's notificationaction): a link opened on
// click, by deep link, screen name or rich landing page.
package notificationaction

interface NotificationAction

enum class LinkType {
    DEEP_LINK,
    SCREEN_NAME,
    RICH_LANDING
}

data class LinkAction(val type: LinkType, val url: String) : NotificationAction
