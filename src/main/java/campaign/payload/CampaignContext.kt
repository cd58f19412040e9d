/*
 * Holds a campaign JSON payload with its cid value and the payload turned into a map.
 */
package campaign.payload

import app.core.JsonUtils
import org.json.JSONObject

internal class CampaignContext(
    val formattedCampaignId: String,
    val payload: JSONObject,
    val attributes: Map<String, Any>
) {
    override fun toString(): String {
        return payload.toString()
    }

    /**
     * Payload is left out, so two contexts with the same id and attributes compare equal even when
     * their JSONObject instances differ; hashCode follows the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CampaignContext

        if (formattedCampaignId != other.formattedCampaignId) return false
        return attributes == other.attributes
    }

    override fun hashCode(): Int {
        var result = formattedCampaignId.hashCode()
        result = 31 * result + attributes.hashCode()
        return result
    }

    companion object CampaignContextFactory {
        /**
         * Throws JSONException if the payload has no cid key.
         */
        internal fun create(payload: JSONObject): CampaignContext {
            return CampaignContext(
                formattedCampaignId = payload.getString("cid"),
                payload = payload,
                attributes = JsonUtils.jsonToMap(payload)
            )
        }
    }
}
