/*
 * Holds a campaign's id, module, path and expiry. The primary-event time, job id and last event
 * are mutable and default to -1 or null.
 */
package app.campaign

import app.analytics4.EventData

internal data class CampaignPathInfo(
    val campaignModule: CampaignModule,
    val campaignId: String,
    var campaignExpiryTime: Long,
    val campaignPath: Set<*>,
    var primaryEventTime: Long = -1L,
    val allowedDurationForSecondaryCondition: Long = -1L,
    var jobId: Int = -1,
    var lastPerformedPrimaryEvent: EventData? = null
)
