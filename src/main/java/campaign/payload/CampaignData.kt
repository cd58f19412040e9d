/*
 * Groups a campaign's id and name with its context; toString includes the context, which prints
 * the full payload JSON.
 */
package campaign.payload

internal class CampaignData(
    val campaignId: String,
    val campaignName: String,
    val campaignContext: CampaignContext
) {
    override fun toString(): String {
        return "CampaignData(campaignId=$campaignId, " +
            "campaignName=$campaignName, " +
            "campaignContext=$campaignContext)"
    }
}
