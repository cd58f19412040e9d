/*
 * Wraps a push LocalRepository and implements the same interface, forwarding each overridden call
 * unchanged to the wrapped instance, so it can stand wherever a LocalRepository is expected. Its
 * only addition builds a notification tag from the last shown campaign id and logs that tag
 * through the SDK instance's logger.
 */
package app.pushbase

import android.os.Bundle
import com.moengage.pushbase.internal.x_2
import app.analytics4.SdkInstance
import no.LocalRepository
import org.json.JSONException
import qo.RichPushPayload

internal class PushBaseRepository(
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository {
    /**
     * Prefix written at the start of this class's log messages.
     */
    private val tag = "PushBase_8.2.0__PushBaseRepository"

    override fun storePushPayload(pushPayload: Bundle): Int {
        return localRepository.storePushPayload(pushPayload)
    }

    @Throws(JSONException::class)
    override fun isEnabled(): Boolean {
        return localRepository.isEnabled()
    }

    override fun clearData() {
        return localRepository.clearData()
    }

    override fun getCount(): Int {
        return localRepository.getCount()
    }

    override fun getCampaignTime(campaignId: String): Long {
        return localRepository.getCampaignTime(campaignId)
    }

    override fun storeCampaignId(campaignId: String) {
        localRepository.storeCampaignId(campaignId)
    }

    override fun storeCount(count: Int) {
        localRepository.storeCount(count)
    }

    /**
     * The returned Long comes straight from the wrapped repository; this class adds no checks,
     * logging or conversion on any forwarded call.
     */
    override fun saveNotificationPayload(notificationPayload: RichPushPayload, time: Long): Long {
        return localRepository.saveNotificationPayload(notificationPayload, time)
    }

    override fun getNotificationPayloads(): List<RichPushPayload> {
        return localRepository.getNotificationPayloads()
    }

    override fun getPushPayload(campaignId: String): Bundle {
        return localRepository.getPushPayload(campaignId)
    }

    override fun getNotificationPayload(campaignId: String): RichPushPayload {
        return localRepository.getNotificationPayload(campaignId)
    }

    override fun getLastShownCampaignId(): String? {
        return localRepository.getLastShownCampaignId()
    }

    override fun updateCampaignPayload(campaignPayload: RichPushPayload): Long {
        return localRepository.updateCampaignPayload(campaignPayload)
    }

    override fun setEnabled(isEnabled: Boolean) {
        localRepository.setEnabled(isEnabled)
    }

    override fun doesCampaignExist(campaignId: String): Boolean {
        return localRepository.doesCampaignExist(campaignId)
    }

    /**
     * A null last shown campaign id becomes an empty string, so x_2.p always receives a non-null
     * value. The result is logged and then returned unchanged.
     */
    fun getLastShownNotificationTag(): String {
        val lastShownPush = getLastShownCampaignId() ?: ""
        return x_2.p(lastShownPush).also {
            sdkInstance.logger.log { "$tag getLastShownNotificationTag() : Notification Tag: $it" }
        }
    }
}
