package trigger

import androidx.annotation.WorkerThread
import app.analytics4.SdkInstance
import app.campaign.CampaignPathInfo
import app.campaign.EnrichedEvent
import app.campaign.EvaluationResult
import app.campaign.TriggerPoint
import app.core.DateTimeUtils
import app.core.isJsonEmpty
import matcher.AttributeMatcher
import org.json.JSONObject

/**
 * Contains the logic to process the trigger event.
 */
internal class AlteDor(
    private val sdkInstance: SdkInstance
) {
    private val logTag = "AlteDor_1.2.0_Evaluator"

    @WorkerThread
    fun evaluateCampaign(
        triggerPoint: TriggerPoint,
        campaignPathInfo: CampaignPathInfo
    ): EvaluationResult {
        sdkInstance.logger.log { "$logTag evaluateCampaign() : triggerPoint = $triggerPoint, pathInfo = $campaignPathInfo" }

        // Checks if campaign has expired.
        if (campaignPathInfo.campaignExpiryTime <= DateTimeUtils.getCurrentTimeMillis()) {
            sdkInstance.logger.log { "$logTag evaluateCampaign(): campaign expired" }
            return EvaluationResult.CAMPAIGN_EXPIRED
        }

        // Check if secondary time duration has expired
        if (hasSecondaryPathExpired(campaignPathInfo)) {
            sdkInstance.logger.log { "$logTag evaluateCampaign(): secondary path expired" }
            return EvaluationResult.SECONDARY_PATH_EXPIRED
        }

        val hasCampaignPathCompleted = ConditionEvaluator(sdkInstance).evaluate(
            triggerPoint,
            campaignPathInfo.campaignPath
        )

        return if (hasCampaignPathCompleted) {
            sdkInstance.logger.log { "$logTag evaluateCampaign(): campaign evaluated with success" }
            EvaluationResult.SUCCESS
        } else {
            sdkInstance.logger.log { "$logTag evaluateCampaign(): campaign path not completed" }
            EvaluationResult.PATH_NOT_COMPLETED
        }
    }

    /**
     * Checks if event name matches with path event name and attributes of the event.
     *
     * @param event event to be verified
     * @param eventNameToBeMatch event name to match against
     * @param eventAttributeToBeMatch event attributes to match against
     *
     * @return true when event name and attributes matches.
     */
    @WorkerThread
    fun evaluateEnrichedEvent(
        event: EnrichedEvent,
        eventNameToBeMatch: String,
        eventAttributeToBeMatch: JSONObject?
    ): Boolean {
        try {
            sdkInstance.logger.log { "$logTag evaluateEnrichedEvent() : event = $event, eventNameToBeMatch = $eventNameToBeMatch, eventAttributeToBeMatch = $eventAttributeToBeMatch" }

            // The event name must match exactly. An attribute filter that isJsonEmpty accepts
            // matches any attributes of that event.
            val result = event.name == eventNameToBeMatch && (
                eventAttributeToBeMatch.isJsonEmpty() ||
                    AttributeMatcher(
                        eventAttributeToBeMatch,
                        event.attributes
                    ).matches()
                )

            sdkInstance.logger.log { "$logTag evaluateEnrichedEvent() : $result" }

            return result
        } catch (ignore: Throwable) {
            sdkInstance.logger.log(1, ignore) { "$logTag evaluateEnrichedEvent() : " }
        }

        return false
    }

    /**
     * Checks if the secondary path expired or not.
     */
    @WorkerThread
    fun hasSecondaryPathExpired(
        campaignPathInfo: CampaignPathInfo
    ): Boolean {
        sdkInstance.logger.log { "$logTag hasCampaignSecondaryPathExpired() :" }
        var campaignSecondaryPathExpired = false
        val allowedDurationForSecondaryCondition =
            campaignPathInfo.allowedDurationForSecondaryCondition

        // A value of -1 for the allowed duration or for primaryEventTime turns this check off, so
        // the path never expires here.
        if (allowedDurationForSecondaryCondition != -1L) {
            // Checks the persistence time and compare that to current time.
            if (campaignPathInfo.primaryEventTime != -1L) {
                // Adds a 60000 ms grace. For example, with the primary event at 1,000,000 and
                // 300,000 allowed, the path expires only once the current time exceeds 1,360,000.
                if (campaignPathInfo.primaryEventTime + allowedDurationForSecondaryCondition +
                    60000
                    <
                    DateTimeUtils.getCurrentTimeMillis()
                ) {
                    campaignSecondaryPathExpired = true
                }
            }
        }

        sdkInstance.logger.log { "$logTag hasCampaignSecondaryPathExpired() : $campaignSecondaryPathExpired" }
        return campaignSecondaryPathExpired
    }
}
