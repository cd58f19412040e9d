/*
 * Hands a received push message to every listener registered with PlatformClient. It posts one
 * task per listener to the main thread, so an exception from one listener is logged without
 * stopping the others.
 */
package bradeza

import com.huawei.hms.push.RemoteMessage
import core.global.GlobalResources
import logging.Logger

internal fun dispatchMessage(remoteMessage: RemoteMessage) {
    for (listener in PlatformClient.getListeners()) {
        GlobalResources.getMainThreadHandler().post {
            try {
                listener.onMessageReceived(remoteMessage)
            } catch (e: Exception) {
                Logger.print(1, e) { "BradeZa_5.1.0_NotifyHelper notifyNonMoEngagePush() : " }
            }
        }
    }
}
