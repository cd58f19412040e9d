/*
 * Handles two rich push intent actions for a notification payload: progress update and timer
 * expiry. handleAction submits the work to MainThreadHandler.TaskExecutor. That task tracks the
 * action, resolves an SDK instance from the payload and stops if there is none, then queues an
 * SdkTask on the instance's repository, where processAction branches on the action string. Both
 * actions load the stored campaign payload by campaign id. A progress update re-notifies it while
 * a notification with a matching tag is still active and stops the updates otherwise; timer expiry
 * stops the updates and dismisses the notification.
 */
package richpush

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.analytics4.SdkInstance
import com.moengage.pushbase.internal.r_2
import com.moengage.pushbase.internal.x_2
import logging.Logger
import tasks.SdkTask
import utils.MainThreadHandler
import utils.TaskHelper

/**
 * Handles the intent actions of rich push notifications (progress update and timer expiry).
 */
internal class IntentActionHandler(
    private val context: Context,
    private val intentAction: String,
    private val payload: Bundle,
) {

    private val logTag = "RichPush_5.1.0_IntentActionHandler"

    /**
     * The try only covers submitting the task; exceptions thrown later inside runAction are not
     * caught here.
     */
    fun handleAction() {
        try {
            MainThreadHandler.TaskExecutor.getInstance().submit {
                // runAction receives this explicitly and reads every field through that handler.
                runAction(this)
            }
        } catch (e: Throwable) {
            Logger.print(1, e) { "$logTag handleAction() : " }
        }
    }

    private fun runAction(handler: IntentActionHandler) {
        // Tracking runs before the instance lookup, so it happens even when no instance is found
        // and the method returns.
        TaskHelper.trackAction(payload)

        // When no instance matches the payload, nothing is processed and nothing is logged.
        val sdkInstance = r_2.b.a().k(handler.payload) ?: return
        sdkInstance.repository.execute(
            SdkTask("MOE_RICH_PUSH_INTENT_ACTION_TASK", false) {
                processAction(sdkInstance, handler)
            }
        )
    }

    private fun processAction(sdkInstance: SdkInstance, handler: IntentActionHandler) {
        sdkInstance.logger.log {
            "$logTag handleAction(): will process ${handler.intentAction}"
        }

        // Only these two action strings do anything; any other value is silently ignored.
        when (handler.intentAction) {
            "action_progress_update" -> {
                handler.handleProgressUpdate(handler.context, sdkInstance, handler.payload)
            }

            "action_timer_on_expiry" -> {
                handler.handleTimerExpiry(handler.context, sdkInstance, handler.payload)
            }
        }
    }

    /**
     * Re-notifies the notification with the stored campaign payload so that the progress value is
     * updated, or stops the progress update if the notification has been dismissed.
     *
     * @param context android context.
     * @param sdkInstance sdk instance.
     * @param pushPayload push payload from the notification.
     */
    private fun handleProgressUpdate(
        context: Context,
        sdkInstance: SdkInstance,
        pushPayload: Bundle
    ) {
        sdkInstance.logger.log {
            "$logTag handleProgressUpdateAction() : will update progress value in the notification"
        }
        // A missing campaign id or a missing stored payload ends the update here without stopping
        // the progress updates.
        val currentRichPushPayload = getCampaignPayload(pushPayload.getString("gcm_campaign_id"), context, sdkInstance)
            ?: return

        val notificationTag = x_2.o(pushPayload)
        sdkInstance.logger.log {
            "$logTag handleProgressUpdateAction(): Notification Tag: $notificationTag"
        }
        // A blank tag skips both the re-notify and the stop, because the tag is the only key used
        // to find the active notification.
        if (notificationTag.isNotBlank()) {
            val managerCompat = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val activeNotifications = managerCompat.activeNotifications
            // Matches on tag alone; the notification id is not compared, and the first match wins.
            val activeNotificationWithTag = activeNotifications.firstOrNull { it.tag == notificationTag }
            if (activeNotificationWithTag == null) {
                // notification is already dismissed
                sdkInstance.logger.log {
                    "$logTag handleProgressUpdateAction() : Notification Tag: $notificationTag is in dismissed state, " +
                            "cancelling the progress update."
                }
                // Stops using the incoming payload, not the stored campaign payload.
                RichPushNotificationHelper.stopProgressUpdate(context, pushPayload, sdkInstance)
            } else {
                // The stored payload is flagged as a re-notify before it is handed to r_2.b.a().m.
                currentRichPushPayload.putBoolean("moe_re_notify", true)

                r_2.b.a().m(context, currentRichPushPayload)
            }
        }
    }

    private fun getCampaignPayload(
        campaignId: String?,
        context: Context,
        sdkInstance: SdkInstance
    ): Bundle? {
        // A null campaign id returns null without calling the lookup.
        return campaignId?.let { r_2.b.a().i(context, sdkInstance, it) }
    }

    private fun handleTimerExpiry(
        context: Context,
        sdkInstance: SdkInstance,
        pushPayload: Bundle
    ) {
        sdkInstance.logger.log {
            "$logTag handleTimerExpiryAction() : "
        }
        // Without displayName the expiry does nothing at all: progress is not stopped and the
        // notification stays.
        val templateName = pushPayload.getString("displayName") ?: return
        val currentRichPushPayload = getCampaignPayload(pushPayload.getString("gcm_campaign_id"), context, sdkInstance)
            ?: return
        // Progress is stopped before dismissal and uses the incoming payload, while dismissal
        // works from the stored campaign payload.
        RichPushNotificationHelper.stopProgressUpdate(context, pushPayload, sdkInstance)
        dismissNotification(context, currentRichPushPayload, templateName, sdkInstance)
    }

    private fun dismissNotification(
        context: Context,
        pushPayload: Bundle,
        templateName: String,
        sdkInstance: SdkInstance
    ) {
        // Here the tag is taken from the stored campaign payload, whereas handleProgressUpdate
        // takes it from the incoming payload.
        val notificationTag = x_2.o(pushPayload)
        sdkInstance.logger.log {
            "$logTag dismissNotification() : notificationTag: $notificationTag, templateName: $templateName"
        }
        // With a blank tag there is no dismissal, even though the progress updates were already
        // stopped by the caller.
        if (notificationTag.isNotBlank()) {
            RichPushNotificationHelper.dismissNotification(
                context,
                pushPayload,
                templateName,
                notificationTag,
                sdkInstance
            )
        }
    }
}
