// Stand-in for MoEngage's notification set-up (com.moengage.core.config.NotificationConfig): the
// small and large icons of the SDK's notifications.
package com.moengage.core.config

class NotificationConfig(val smallIcon: Int, val largeIcon: Int)
