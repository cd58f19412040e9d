package campaign.payload

import account.AccountMeta

/**
 * Encapsulates the information for the self-handled campaign.
 */
internal class SelfHandledCampaignData(
    campaignData: CampaignData,
    accountMeta: AccountMeta,
    campaign: SelfHandledCampaign
) : BaseCampaignData(campaignData, accountMeta) {

    /**
     * The self handled campaign detail.
     */
    private val selfHandledCampaign: SelfHandledCampaign = campaign

    /**
     * The output includes the full self-handled payload, because the campaign's own toString
     * prints it.
     */
    override fun toString(): String {
        return "SelfHandledCampaignData(campaignData=$campaignData," +
            "accountMeta=$accountMeta, selfHandledCampaign=$selfHandledCampaign"
    }
}
