/*
 * Wraps a trigger LocalRepository, forwarding each overridden campaign and job-id call unchanged.
 * It adds two methods that convert between stored CampaignEntity objects and CampaignPathInfo.
 * Reading takes a module's active campaigns, parses each entity's campaignPath with
 * ConditionEvaluator and copies the other fields across. Saving serialises the path, builds an
 * entity, then updates or inserts it depending on whether the id already exists. Both methods
 * catch every Throwable and log it, so a failed read yields an empty list and a failed save
 * returns normally.
 */
package app.trigger

import trigger.ConditionEvaluator
import app.campaign.CampaignModule
import app.campaign.CampaignPathInfo
import lp.CampaignEntity
import app.analytics4.SdkInstance
import np.LocalRepository

/**
 * Repository class for the trigger evaluator sdk
 */
internal class AlteDorRepository(
    private val sdkInstance: SdkInstance,
    private val localRepository: LocalRepository
) : LocalRepository {

    /**
     * Prefix written at the start of this class's log messages.
     */
    private val tag = "AlteDor_1.2.0_AlteDorRepository"

    override fun doesCampaignExist(campaignId: String): Boolean {
        return localRepository.doesCampaignExist(campaignId)
    }

    override fun getCampaignsForModule(module: CampaignModule): List<CampaignEntity> {
        return localRepository.getCampaignsForModule(module)
    }

    override fun updateCampaign(campaignEntity: CampaignEntity) {
        localRepository.updateCampaign(campaignEntity)
    }

    override fun insertCampaign(campaignEntity: CampaignEntity) {
        localRepository.insertCampaign(campaignEntity)
    }

    override fun updateCampaignTime(campaignId: String, time: Long) {
        localRepository.updateCampaignTime(campaignId, time)
    }

    override fun storeJobId(jobId: Int) {
        localRepository.storeJobId(jobId)
    }

    override fun getJobId(): Int {
        return localRepository.getJobId()
    }

    override fun deleteCampaigns(module: CampaignModule) {
        localRepository.deleteCampaigns(module)
    }

    override fun deleteCampaign(campaignId: String) {
        localRepository.deleteCampaign(campaignId)
    }

    override fun getActiveCampaigns(module: CampaignModule): List<CampaignEntity> {
        return localRepository.getActiveCampaigns(module)
    }

    /**
     * If any single entity's path fails to parse, the whole call returns an empty list instead of
     * the entries built so far.
     */
    fun getActiveCampaignsPathInfo(module: CampaignModule): List<CampaignPathInfo> {
        return try {
            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : module = $module"
            }
            val entityList = getActiveCampaigns(module)
            val activeCampaignPaths = ArrayList<CampaignPathInfo>()
            // One evaluator is created per call and reused for every entity.
            val evaluator = ConditionEvaluator(sdkInstance)
            entityList.forEach { entity ->
                val conditionSet = evaluator.campaignPathFromJson(entity.campaignPath)
                // Arguments are positional and must follow CampaignPathInfo's constructor order,
                // with the parsed conditions fourth.
                activeCampaignPaths.add(
                    CampaignPathInfo(
                        entity.campaignModule,
                        entity.campaignId,
                        entity.campaignExpiryTime,
                        conditionSet, entity.primaryEventTime, entity.allowedDurationForSecondaryCondition, entity.jobId, entity.lastPerformedPrimaryEvent
                    )
                )
            }
            sdkInstance.logger.log {
                "$tag getActiveCampaignsPathInfo() : activeCampaignPaths = $activeCampaignPaths"
            }
            activeCampaignPaths
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag getActiveCampaignsPathInfo() : "
            }
            emptyList()
        }
    }

    /**
     * Callers get no signal when saving fails, because the error is only logged.
     */
    fun saveCampaignForModule(campaignPathInfo: CampaignPathInfo) {
        try {
            sdkInstance.logger.log {
                "$tag saveCampaignForModule() : pathInfo = $campaignPathInfo"
            }
            val campaignPath = ConditionEvaluator(sdkInstance).campaignPathToJson(campaignPathInfo)
            // CampaignEntity's order differs from CampaignPathInfo's: the serialised path comes
            // third, and primaryEventTime comes before campaignExpiryTime.
            val entity = CampaignEntity(
                campaignPathInfo.campaignId,
                campaignPathInfo.campaignModule,
                campaignPath,
                campaignPathInfo.primaryEventTime,
                campaignPathInfo.campaignExpiryTime,
                campaignPathInfo.allowedDurationForSecondaryCondition,
                campaignPathInfo.jobId,
                campaignPathInfo.lastPerformedPrimaryEvent
            )
            // An existing id is updated and a new one inserted, both through the wrapped
            // repository.
            if (doesCampaignExist(entity.campaignId)) {
                updateCampaign(entity)
            } else {
                insertCampaign(entity)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag saveCampaignForModule() : "
            }
        }
    }
}
