/*
 * Reports two campaign events to MoEngage analytics. Each builds a CoreProperties with one id
 * attribute, calls disable on it, and tracks the event under the given SDK instance's id. One
 * records an offline notification and the other a scheduled campaign.
 */
package app.rtt

import android.content.Context
import app.analytics3.CoreProperties
import app.analytics4.SdkInstance
import app.campaign.Campaign
import com.moengage.core.analytics.MoEAnalyticsHelper

fun trackOfflineCampaign(context: Context, sdkInstance: SdkInstance, campaignId: String) {
    val properties = CoreProperties()
    properties.addAttribute2("gcm_campaign_id", campaignId)
        .disable()
    MoEAnalyticsHelper.trackEvent(
        context = context,
        eventName = "NOTIFICATION_OFFLINE_MOE",
        properties = properties,
        instanceId = sdkInstance.instanceMeta.instanceId,
    )
}

fun trackCampaignScheduled(context: Context, sdkInstance: SdkInstance, campaign: Campaign) {
    val properties = CoreProperties()
    properties.addAttribute2("campaign_id", campaign.id)
    properties.disable()
    MoEAnalyticsHelper.trackEvent(context, "DT_CAMPAIGN_SCHEDULED", properties, sdkInstance.instanceMeta.instanceId)
}
