/*
 * Implements CardsRepository by pairing each ApiManager call with its ResponseParser method. The
 * request is sent, the NetworkResponse comes back (an ErrorResponse on any thrown failure) and is
 * turned into an ApiResult.
 */
package cards.network

import app.analytics4.ApiResult
import app.analytics4.SdkInstance
import requests.CardsStatsRequest
import requests.DeleteCardsRequest
import requests.SyncCardsRequest

internal class CardsRemoteRepository(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance
) : CardsRepository {

    /**
     * One parser per repository, logging through the sdkRepository of the same SDK instance.
     */
    private val responseParser = ResponseParser(sdkInstance.sdkRepository)

    override fun syncCards(syncRequest: SyncCardsRequest): ApiResult {
        val networkResponse = apiManager.syncCards2(syncRequest)
        return responseParser.parseSyncResponse2(networkResponse)
    }

    override fun deleteCards(deleteRequest: DeleteCardsRequest): ApiResult {
        val networkResponse = apiManager.deleteCards2(deleteRequest)
        return responseParser.parseDeleteResponse(networkResponse)
    }

    override fun syncStats(statsRequest: CardsStatsRequest): ApiResult {
        val networkResponse = apiManager.syncStats2(statsRequest)
        return responseParser.parseStatsResponse(networkResponse)
    }
}
