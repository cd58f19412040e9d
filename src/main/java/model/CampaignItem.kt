package model

import action.Action
import org.json.JSONObject

/**
 * A message of the inbox; times are ISO-8601 strings.
 */
data class CampaignItem(
    val id: Long,
    val campaignId: String,
    val text: MessageText,
    val actions: List<Action>,
    var isClicked: Boolean,
    val tag: String,
    val receivedTime: String,
    val expiryTime: String,
    val media: MessageMedia?,
    val payload: JSONObject
)
