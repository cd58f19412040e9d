/*
 * Adds the Activity to the campaign fields taken from an existing BaseCampaignData; toString
 * prints only the activity's class name.
 */
package campaign.payload

import android.app.Activity

internal class InAppData(
    val activity: Activity,
    baseData: BaseCampaignData
) : BaseCampaignData(baseData) {
    override fun toString(): String {
        return "InAppData(" +
            "activity='${activity.javaClass.name}', " +
            "campaignData=$campaignData," +
            "accountMeta=$accountMeta)"
    }
}
