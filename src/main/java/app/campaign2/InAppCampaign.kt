/*
 * Data holder combining campaign type, status, deletion time, metadata and state.
 */
package app.campaign2

data class InAppCampaign(
    val campaignType: String,
    val status: String,
    val deletionTime: Long,
    val campaignMeta: CampaignMeta,
    val campaignState: StateUpdate
)
