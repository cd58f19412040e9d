/*
 * Indexes campaigns by the event names in their paths so that campaigns can be looked up from an
 * event name. addCampaignPath walks each path's node graph, records the campaign id under every
 * primary or secondary node's event name, then stores the path info by id. removeCampaignFromCache
 * strips the id from every event's set and drops its path info. The maps are plain mutable
 * collections with no locking, and the methods are marked for worker threads.
 */
package trigger

import androidx.annotation.WorkerThread
import app.analytics4.SdkInstance
import app.campaign.CampaignEvaluationListener
import app.campaign.CampaignPathInfo
import app.campaign.EventNode
import app.campaign.NodeType
import java.util.Stack

internal class CampaignCache(
    private val sdkInstance: SdkInstance,
    internal val campaignEvaluationListener: CampaignEvaluationListener
) {
    private val logTag = "AlteDor_1.2.0_CampaignModuleCache"

    /**
     * Contains all the campaigns which have their primary path condition registered.
     */
    internal val primaryPathCampaigns = mutableMapOf<String, MutableSet<String>>()

    /**
     * Contains all the campaigns which have their secondary path condition registered.
     */
    internal val secondaryPathCampaigns = mutableMapOf<String, MutableSet<String>>()

    /**
     * Map<campaignId, CampaignPathInfo>
     */
    internal val campaignPathInfos = mutableMapOf<String, CampaignPathInfo>()

    internal val campaignIds = mutableSetOf<String>()

    internal val evaluationMetadata = mutableMapOf<String, Any>()

    /**
     * Paused state of the cache.
     */
    internal var paused = false

    /**
     * Adds the [CampaignPathInfo] to the cache.
     * @param campaignPathInfo contains all the secondary and primary events
     */
    @WorkerThread
    fun addCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$logTag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}" }

        // Nodes are popped last-in first-out, so the graph is walked depth-first; a node reached
        // by more than one route is visited each time, which only re-adds the same id to a set.
        val eventNodeQueue = Stack<EventNode>()
        eventNodeQueue.addAll(campaignPathInfo.campaignPath)

        while (eventNodeQueue.isNotEmpty()) {
            val eventNode = eventNodeQueue.pop()

            when (eventNode.nodeType) {
                NodeType.PRIMARY -> {
                    // Example: a primary node for event A in campaign c1, when A already maps to
                    // {c0}, yields {c0, c1}; an unseen event name starts a new set.
                    val campaignIds = primaryPathCampaigns[eventNode.eventName]
                        ?: mutableSetOf()
                    campaignIds.add(campaignPathInfo.campaignId)
                    primaryPathCampaigns[eventNode.eventName] = campaignIds
                }

                NodeType.SECONDARY -> {
                    val campaignIds = secondaryPathCampaigns[eventNode.eventName]
                        ?: mutableSetOf()
                    campaignIds.add(campaignPathInfo.campaignId)
                    secondaryPathCampaigns[eventNode.eventName] = campaignIds
                }

                else -> {
                    /* No-Op */
                }
            }

            eventNodeQueue.addAll(eventNode.nextNodes)
        }

        // Stored after indexing and keyed by id, so adding the same id again replaces the path
        // info while the event sets keep every name from both paths.
        campaignPathInfos[campaignPathInfo.campaignId] = campaignPathInfo
    }

    /**
     * Removes campaign from cache based on campaignId.
     */
    @WorkerThread
    fun removeCampaignFromCache(campaignId: String) {
        sdkInstance.logger.log { "$logTag removeCampaignFromCache() : $campaignId" }

        primaryPathCampaigns.forEach { (_: String, campaignIds: MutableSet<String>) ->
            campaignIds.remove(campaignId)
        }

        secondaryPathCampaigns.forEach { (_: String, campaignIds: MutableSet<String>) ->
            campaignIds.remove(campaignId)
        }

        campaignPathInfos.remove(campaignId)
    }
}
