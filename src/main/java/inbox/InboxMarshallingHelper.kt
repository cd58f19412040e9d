/*
 * Turns rows of the inbox MESSAGES table into inbox entities or campaign items. Both row
 * converters read fixed column positions and decrypt the payload in column 2 into JSON. They take
 * the campaign id from column 6, or from the payload when that column is blank. cursorToMessage
 * also derives one navigation action and an optional image from the JSON. A failing row is logged
 * and yields null, and cursorToMessages drops those nulls.
 */
package inbox

import action.Action
import action.NavigationAction
import android.content.Context
import android.database.Cursor
import entity.InboxEntity
import logging.Logger
import model.CampaignItem
import model.MessageMedia
import model.MessageText
import org.json.JSONObject
import app.analytics4.SdkInstance
import security.Decryptor
import types.ActionType
import types.MediaType
import types.NavigationType
import app.core.DateTimeFormatter
import app.core.parseIsoToMillis
import app.core.JsonUtils
import java.util.Date

internal class InboxMarshallingHelper(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) {
    private val tag = "InboxCore_3.1.0_MarshallingHelper"

    /**
     * Builds a single navigation action that carries the whole payload as a map. If
     * gcm_notificationType is "gcm_webNotification", the result is DEEP_LINK with moe_webUrl, or
     * gcm_webUrl when moe_webUrl is absent. Otherwise a present gcm_webUrl gives RICH_LANDING with
     * that URL, and a missing one gives SCREEN_NAME with gcm_activityName. A missing required key
     * throws JSONException, which cursorToMessage catches.
     */
    private fun parseActions(json: JSONObject): List<Action> {
        val notificationType = if ("gcm_webNotification" == json.getString("gcm_notificationType")) {
            NavigationType.DEEP_LINK
        } else if (json.has("gcm_webUrl")) {
            NavigationType.RICH_LANDING
        } else {
            NavigationType.SCREEN_NAME
        }

        val navigationScreenName: String = when (notificationType) {
            NavigationType.DEEP_LINK -> {
                if (json.has("moe_webUrl")) {
                    json.getString("moe_webUrl")
                } else {
                    json.getString("gcm_webUrl")
                }
            }

            NavigationType.SCREEN_NAME -> {
                json.getString("gcm_activityName")
            }

            else -> {
                json.getString("gcm_webUrl")
            }
        }

        val map = JsonUtils.jsonToMap(json)
        return mutableListOf<Action>(NavigationAction(ActionType.NAVIGATION, notificationType, navigationScreenName, map))
    }

    private fun parseImage(json: JSONObject): MessageMedia? {
        // Payloads without gcm_image_url give a message with no media.
        if (!json.has("gcm_image_url")) return null

        val imageUrl = json.getString("gcm_image_url")
        return MessageMedia(MediaType.IMAGE, imageUrl)
    }

    fun cursorToInboxEntity(cursor: Cursor): InboxEntity? {
        try {
            val rawPayloadString: String = cursor.getString(2)
            val decryptedPayload = Decryptor.decrypt(context, sdkInstance, rawPayloadString)
            val inboxPayload = JSONObject(decryptedPayload)
            // A SQL NULL in column 6 comes back as null, so isNullOrBlank covers absent and empty
            // ids alike. The payload must then hold gcm_campaign_id, or the row is rejected.
            val campaignId = cursor.getString(6).let {
                if (it.isNullOrBlank()) {
                    inboxPayload.getString("gcm_campaign_id")
                } else {
                    it
                }
            }

            // Stored times are epoch millis. They are formatted with DateTimeFormatter and parsed
            // back with parseIsoToMillis, whereas cursorToMessage keeps the formatted string.
            return InboxEntity(
                id = cursor.getLong(0),
                campaignId = campaignId,
                isClicked = cursor.getInt(3),
                tag = cursor.getString(5),
                receivedTime = parseIsoToMillis(DateTimeFormatter.format(Date(cursor.getLong(1)))),
                expiryTime = parseIsoToMillis(DateTimeFormatter.format(Date(cursor.getLong(4)))),
                payload = inboxPayload.toString()
            )
        } catch (e: Exception) {
            Logger.print(1, e) { "$tag cursorToInboxEntity() : " }
        }
        return null
    }

    fun cursorToMessage(cursor: Cursor): CampaignItem? {
        try {
            val rawPayloadString: String = cursor.getString(2)
            val decryptedPayload = Decryptor.decrypt(context, sdkInstance, rawPayloadString)
            val inboxPayload = JSONObject(decryptedPayload)
            val campaignId = cursor.getString(6).let {
                if (it.isNullOrBlank()) {
                    inboxPayload.getString("gcm_campaign_id")
                } else {
                    it
                }
            }
            // isClicked is true only when the stored value is exactly 1. gcm_title and gcm_alert
            // are required, while gcm_subtext defaults to an empty string.
            return CampaignItem(
                id = cursor.getLong(0),
                campaignId = campaignId,
                text = MessageText(
                    inboxPayload.getString("gcm_title"),
                    inboxPayload.getString("gcm_alert"),
                    inboxPayload.optString("gcm_subtext", "")
                ),
                actions = parseActions(inboxPayload),
                isClicked = cursor.getInt(3) == 1,
                tag = cursor.getString(5),
                receivedTime = DateTimeFormatter.format(Date(cursor.getLong(1))),
                expiryTime = DateTimeFormatter.format(Date(cursor.getLong(4))),
                media = parseImage(inboxPayload),
                payload = inboxPayload
            )
        } catch (e: Exception) {
            Logger.print(1, e) { "$tag cursorToMessage() : " }
        }
        return null
    }

    /**
     * Expects the cursor to sit on its first row already, which callers ensure with moveToFirst.
     * It reads until moveToNext returns false, and the list is presized to the cursor's row count.
     */
    fun cursorToMessages(cursor: Cursor): List<CampaignItem> {
        val messageList: MutableList<CampaignItem> = ArrayList(cursor.count)
        do {
            cursorToMessage(cursor)?.run { messageList.add(this) }
        } while (cursor.moveToNext())
        return messageList
    }
}
