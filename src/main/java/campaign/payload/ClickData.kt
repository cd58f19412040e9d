/*
 * Adds an Action to the campaign fields taken from an existing BaseCampaignData.
 */
package campaign.payload

import action.Action

internal class ClickData(
    baseData: BaseCampaignData,
    val action: Action
) : BaseCampaignData(baseData) {
    override fun toString(): String {
        return "ClickData(accountMeta=$accountMeta, campaignData=$campaignData, action=$action)"
    }
}
