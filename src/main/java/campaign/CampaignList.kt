/*
 * Wraps a list of Campaign objects, keeping the given list as its read-only campaigns property.
 */
package campaign

class CampaignList(campaigns: List<Campaign>){
    val campaigns: List<Campaign>
    init {
        this.campaigns = campaigns
    }
}
