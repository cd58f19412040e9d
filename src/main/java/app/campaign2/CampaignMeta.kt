/*
 * Plain data holder for an in-app campaign's metadata; its trigger, context, in-app type and
 * position may be null.
 */
package app.campaign2

import campaign.payload.CampaignContext

data class CampaignMeta(
    val campaignId: String,
    val campaignName: String,
    val expiryTime: Long,
    val lastUpdatedTime: Long,
    val displayControl: DisplayControl,
    val templateType: String,
    val deliveryControl: DeliveryControl,
    val trigger: PdpSpecsComposable?,
    val campaignContext: CampaignContext?,
    val inAppType: TemplateType?,
    val supportedOrientations: Set<Orientation>,
    val campaignSubType: CampaignSubType,
    val position: Position?,
    val isTestCampaign: Boolean
)
