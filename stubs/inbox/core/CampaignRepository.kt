// Stand-in for MoEngage inbox-core's campaign repository (not served): a click on an inbox message
// marks it clicked in its SDK instance's inbox (the inbox-core copy's MESSAGES table).
package inbox.core

import android.content.Context
import core.internal.SdkRegistry
import core.sdk.SdkComponentProvider
import inbox.LocalRepositoryImpl
import model.CampaignItem

class CampaignRepository private constructor() {

    fun trackMessageClicked(context: Context, inboxMessage: CampaignItem, instanceId: String) {
        val sdkInstance = SdkRegistry.getInstance(instanceId) ?: return
        LocalRepositoryImpl(context, SdkComponentProvider.getDataAccessor(context, sdkInstance), sdkInstance)
            .markMessageClicked(inboxMessage)
    }

    companion object {
        private val instance = CampaignRepository()

        @JvmStatic
        fun getInstance(): CampaignRepository = instance
    }
}
