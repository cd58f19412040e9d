/*
 * Immutable campaign id with its trigger JSON and expiry time.
 */
package app.campaign

import org.json.JSONObject

internal data class TriggerCampaignData(
    val campaignId: String,
    val triggerJson: JSONObject,
    val expiryTime: Long
)
