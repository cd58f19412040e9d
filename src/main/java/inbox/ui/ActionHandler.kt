/*
 * Handles a click on an inbox message: it records the click through CampaignRepository, builds an
 * Intent from the message's JSON payload and starts it. The payload key "gcm_notificationType"
 * chooses the target: "gcm_webNotification" opens the "gcm_webUrl" address, and any other type
 * starts the activity class named in "gcm_activityName". Exceptions are logged at level 1 and
 * swallowed, so a bad payload never reaches the caller.
 */
package inbox.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics4.SdkInstance
import app.core.getCurrentTimeMillis
import app.core.encodeUrl
import app.core.toBundle
import inbox.core.CampaignRepository
import model.CampaignItem
import org.json.JSONObject

internal class ActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = "InboxUi_3.1.0_ActionHandler"

    private fun getDefaultRedirectIntent(context: Context, campaignPayload: JSONObject, notificationType: String): Intent? {
        var intent: Intent? = null
        when (notificationType) {
            "gcm_webNotification" -> {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(campaignPayload.getString("gcm_webUrl").encodeUrl()))
            }

            else -> {
                val activityName: String = campaignPayload.getString("gcm_activityName")
                try {
                    // Class.forName throws if no class has that name; the catch then leaves intent
                    // null, and handleInboxMessageClick logs "Intent not found" instead of
                    // starting anything.
                    intent = Intent(context, Class.forName(activityName))
                    intent?.putExtras(campaignPayload.toBundle())
                    // The action is set to the current epoch millis, so intents built in different
                    // milliseconds carry different actions.
                    intent?.setAction(getCurrentTimeMillis().toString())
                    intent?.putExtra(
                        "source", "inbox"
                    )
                } catch (e: Exception) {
                    sdkInstance.sdkRepository.log(
                        1,
                        e
                    ) { "$tag getDefaultRedirectIntent() : " }
                }
            }
        }
        return intent
    }

    private fun isClientHandlingClick(
        inboxMessage: CampaignItem
    ): Boolean {
        InstanceRegistry.getController(sdkInstance).clickListener
        return false
    }

    fun handleInboxMessageClick(context: Context, inboxMessage: CampaignItem) {
        sdkInstance.sdkRepository.log { "$tag handleInboxMessageClick() : " }
        try {
            // The click is tracked before the payload is read, so it is recorded even when no
            // intent can be built.
            CampaignRepository.getInstance()
                .trackMessageClicked(context, inboxMessage, sdkInstance.instanceMeta.instanceId)

            var intent: Intent? = null
            val campaignPayload = inboxMessage.payload
            // JSONObject.getString throws if the key is missing, which skips redirection and goes
            // to the outer catch.
            val notificationType = campaignPayload.getString("gcm_notificationType")

            if (isClientHandlingClick(inboxMessage)) {
                sdkInstance.sdkRepository.log { "$tag handleInboxMessageClick() : Client App is handling inbox click" }
                return
            }
            intent = getDefaultRedirectIntent(context, campaignPayload, notificationType)
            if (intent == null) {
                sdkInstance.sdkRepository.log { "$tag handleInboxMessageClick() : Intent not found." }
                return
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            sdkInstance.sdkRepository.log(
                1,
                e
            ) { "$tag handleInboxMessageClick() : " }
        }
    }
}
