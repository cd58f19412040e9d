/*
 * Loads one stored campaign by id, raises its show count by one, stamps the current time as its
 * last show time and then refreshes the repository cache. The time is read once, so the global
 * last show time and the campaign's own time always match. An unknown id, or a campaign that is
 * not self-handled while selfHandledOnly is set, returns early with nothing written. Any exception
 * is logged and swallowed, so callers never see a failure.
 */
package inapp.campaign

import android.content.Context
import core.InAppModule
import app.campaign2.StateUpdate
import app.analytics4.SdkInstance
import store.CampaignMapper
import types.UpdateType
import app.core.DateTimeUtils

/**
 * Increments the show count and updates the last show time of a campaign.
 * When [selfHandledOnly] is set, campaigns that are not self-handled are left untouched.
 */
class UpdateCampaignState internal constructor(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val updateType: UpdateType,
    private val campaignId: String,
    private val selfHandledOnly: Boolean,
) {
    private val tag = "InApp_8.5.0_UpdateCampaignState"

    fun update() {
        try {
            sdkInstance.logger.log {
                "$tag update() : Update State: $updateType, Campaign-id:$campaignId"
            }
            val currentTimeSeconds = DateTimeUtils.getCurrentTimeSeconds()
            val repository = InAppModule.repository(context, sdkInstance)
            // An unknown id returns here without logging, so nothing is written.
            val entity = repository.getCampaignById(campaignId) ?: return
            val campaign = CampaignMapper().toCampaign(entity)
            if (selfHandledOnly && campaign.campaignMeta.inAppType != "SELF_HANDLED") {
                sdkInstance.logger.log {
                    "$tag update() : Expected template type was self-handled. Not a self handled campaign will ignore update."
                }
                return
            }
            // This global last show time is written before the campaign's own state and gets the
            // same timestamp.
            repository.updateLastShowTime(currentTimeSeconds)
            // The click flag is passed through unchanged; for example, a show count of 2 becomes
            // 3. The returned count is only logged.
            val count = repository.updateCampaignState(
                StateUpdate(
                    campaign.campaignState.showCount + 1L,
                    currentTimeSeconds,
                    campaign.campaignState.isClicked
                ),
                campaign.campaignMeta.assetDirName
            )
            // This runs only after both writes succeed; a thrown write skips it.
            repository.updateCache()
            sdkInstance.logger.log {
                "$tag update() : State Updates: $campaignId, Count: $count"
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$tag update() : "
            }
        }
    }
}
