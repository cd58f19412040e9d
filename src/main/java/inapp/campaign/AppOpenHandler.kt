package inapp.campaign

import android.content.Context
import core.InAppModule
import app.analytics4.SdkInstance
import store.AssetCleaner
import store.CampaignMapper
import store.CampaignRepository
import types.TemplateType
import app.core.DateTimeUtils

/**
 * Handles app open for in-app messaging.
 *
 * Responsibilities:
 * - Check if the cached in-app HTML assets have expired (more than 900 after the last cache time).
 * - If expired, clean the HTML campaigns' assets and stamp a fresh cache time.
 * - Notify [InAppModule]'s controller of the app open and trigger a sync.
 */
internal class AppOpenHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) {
    private val tag = "InApp_8.5.0_AppOpenHandler"

    private val repository: CampaignRepository =
        InAppModule.repository(context, sdkInstance)

    fun onAppOpen() {
        try {
            sdkInstance.logger.log {
                "$tag onAppOpen() : Processing app open"
            }

            val currentTimeSeconds = DateTimeUtils.getCurrentTimeSeconds()
            if (isCacheExpired(currentTimeSeconds)) {
                clearHtmlAssetsCache()
                // The time is stamped only after cleaning returns. If cleaning throws, the old
                // time stays and the next app open tries again.
                repository.setLastCacheTime(currentTimeSeconds)
            }

            InAppModule.getInstance(sdkInstance).onAppOpen(context)
            InAppModule.getInstance(sdkInstance).syncMessages(context)
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "$tag onAppOpen() : " }
        }
    }

    private fun clearHtmlAssetsCache() {
        sdkInstance.logger.log { "$tag clearHtmlAssetsCache() : clearing html assets" }
        // Campaigns may share an asset directory, so the set lets each directory be cleaned once.
        val dirNames = CampaignMapper().toCampaigns(repository.getAllCampaigns())
            .filter { it.campaignMeta.templateType == TemplateType.HTML }
            .map { it.campaignMeta.assetDirName }
            .toSet()
        AssetCleaner(context, sdkInstance).clean(dirNames)
    }

    private fun isCacheExpired(time: Long): Boolean {
        // Strict comparison in seconds. With a last cache time of 1000, the cache counts as
        // expired only from 1901 on, so at exactly 1900 it is kept.
        return repository.getLastCacheTime() + 900 < time
    }
}
