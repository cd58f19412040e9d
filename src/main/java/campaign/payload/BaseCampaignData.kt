package campaign.payload

import account.AccountMeta

/**
 * What every campaign callback carries: the campaign and the account it belongs to.
 */
internal open class BaseCampaignData(
    val campaignData: CampaignData,
    val accountMeta: AccountMeta
) {
    constructor(data: BaseCampaignData) : this(data.campaignData, data.accountMeta)

    override fun toString(): String = "BaseCampaignData(campaignData=$campaignData, accountMeta=$accountMeta)"
}
