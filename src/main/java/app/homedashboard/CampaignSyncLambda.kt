package app.homedashboard

import android.content.Context
import campaigns.CampaignRepository
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.SharedPreferencesUtils
import coroutines.CoroutineScope

/**
 * Compares the stored campaign ids with the current ones; when they differ, saves the new ids,
 * marks notifications unseen and updates the view model's count.
 */
class CampaignSyncLambda(
    private val context: Context,
    private val viewModel: MainViewModel
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null response or null items list ends the sync without touching the stored ids, the
        // seen flag or the badge.
        val response = CampaignRepository.instance().fetchCampaigns(context)
            ?: return
        val items = response.items ?: return
        val newIds = items.map { it.id }
        val saved = SharedPreferencesUtils.getCampaignIdsFromSharedPref()
        // Lists compare element by element in order, so the same ids reordered still count as a
        // change.
        if (saved != null && saved == newIds) return

        SharedPreferencesUtils.saveCampaignIdsToSharedPref(newIds)
        SharedPreferencesUtils.NOTIF_SEEN = false
        viewModel.badgeCounter().setCount(
            CampaignRepository.instance().campaignCount(context.applicationContext)?.count?.toInt() ?: 0
        )
    }
}
