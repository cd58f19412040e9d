/*
 * Sends the three card network calls (fetch cards, upload stats, delete cards) as POST requests
 * against the SDK instance's base URI. Each method builds the endpoint URL and creates a request
 * through buildApiRequest, passing the request's encryption key and the shared interceptor map. It
 * then attaches a JSON body assembled from the request object and hands the built request to
 * ResponseProcessor. All three methods turn any thrown failure into a logged ErrorResponse, so
 * callers such as CardsRemoteRepository get a NetworkResponse back rather than an exception.
 */
package cards.network

import app.analytics4.SdkInstance
import app.core.JsonObjectBuilder
import app.core.buildApiRequest
import app.core.buildBaseUri
import app.core.listToJsonArray
import app.core.setToJsonArray
import org.json.JSONArray
import requests.CardsStatsRequest
import requests.DeleteCardsRequest
import requests.SyncCardsRequest
import rest.ErrorResponse
import rest.HttpMethod
import rest.NetworkResponse
import rest.ResponseProcessor

/**
 * Holds no mutable state; sdkInstance and interceptorRequestHandlers are reused unchanged for
 * every request.
 */
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, Any>
) {

    private val tag = "CardsCore_2.2.0_ApiManager"

    // Platform names are sent in lower case, except for "TV".
    private fun formatPlatform(platform: String): String {
        // The check is case-sensitive: "ANDROID" becomes "android" and "Tv" becomes "tv", while
        // only the exact string "TV" passes through unchanged.
        return if (platform != "TV") platform.lowercase() else platform
    }

    fun syncCards2(syncRequest: SyncCardsRequest): NetworkResponse {
        try {
            val endpoint = "v1/cards/get"
            val baseUri = buildBaseUri(sdkInstance)
            val url = baseUri.appendEncodedPath(endpoint).build()

            // Unlike syncStats2 and deleteCards2, no sixth argument is passed to buildApiRequest
            // here.
            val apiRequest = buildApiRequest(
                url,
                HttpMethod.POST,
                sdkInstance,
                syncRequest.networkDataEncryptionKey,
                interceptorRequestHandlers
            )
            // previousSyncCardIds is a set converted with setToJsonArray, and platforms always
            // holds exactly one formatted entry, e.g. ["android"] for platformType "ANDROID".
            val payload = JsonObjectBuilder()
                .putLong("last_updated_time", syncRequest.lastUpdatedTime)
                .putJsonArray("prev_sync_card_ids", setToJsonArray(syncRequest.previousSyncCardIds))
                .putString("request_id", syncRequest.requestId)
                .putJsonArray(
                    "platforms", JSONArray().put(
                        formatPlatform(syncRequest.platformInfo.platformType)
                    )
                )
                .putString("unique_id", syncRequest.uniqueId)
                .putJsonObject("query_params", syncRequest.queryParams.build())
                .apply {
                    // The os type key is added only when osType is non-null; otherwise it is left
                    // out of the body entirely rather than sent as null.
                    syncRequest.platformInfo.osType?.let {
                        this.putString("moe_os_type", it)
                    }
                }
                .build()

            apiRequest.addBody(payload)
            val response = apiRequest.build()
            // ResponseProcessor turns the built request into the NetworkResponse that
            // ResponseParser.parseSyncResponse2 later reads.
            return ResponseProcessor(response, sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag syncCards() : " }
            // Catching Throwable, not just Exception, means even errors thrown while building or
            // executing the request come back as ErrorResponse(-100, ""), which ResponseParser
            // maps to FailureResult.
            return ErrorResponse(-100, "")
        }
    }

    /**
     * Resource Path: /v1/cards/user
     * Example Request:
     * {
     *   "data": [],
     *   "request_id": "",
     *   "unique_id": ""
     * }
     */
    fun syncStats2(statsRequest: CardsStatsRequest): NetworkResponse {
        try {
            val endpoint = "v1/cards/user"
            val baseUri = buildBaseUri(sdkInstance)
            val url = baseUri.appendEncodedPath(endpoint).build()
            val apiRequest =
                buildApiRequest(
                    url,
                    HttpMethod.POST,
                    sdkInstance,
                    statsRequest.networkDataEncryptionKey,
                    interceptorRequestHandlers,
                    true
                )
            // data is passed through as the caller's JSONArray, and the body also carries
            // query_params next to the two ids.
            val body = JsonObjectBuilder()
                .putString("request_id", statsRequest.requestId)
                .putString("unique_id", statsRequest.uniqueId)
                .putJsonObject("query_params", statsRequest.queryParams.build())
                .putJsonArray("data", statsRequest.data)
                .build()
            apiRequest.addBody(body)
            val response = apiRequest.build()
            return ResponseProcessor(response, sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag syncStats() : " }
            return ErrorResponse(-100, "")
        }
    }

    /**
     * Resource Path: /v1/cards/user/delete
     * Example Request:
     * {
     *   "request_id": "",
     *   "data": [{ "unique_ids": [], "card_ids": [] }],
     *   "query_params": {}
     * }
     */
    fun deleteCards2(deleteRequest: DeleteCardsRequest): NetworkResponse {
        // try is used as an expression, so the value of the last line of whichever branch runs is
        // what the method returns.
        return try {
            val endpoint = "v1/cards/user/delete"
            val baseUri = buildBaseUri(sdkInstance)
            val url = baseUri.appendEncodedPath(endpoint).build()

            val apiRequest = buildApiRequest(
                url,
                HttpMethod.POST,
                sdkInstance,
                deleteRequest.networkDataEncryptionKey,
                interceptorRequestHandlers,
                true
            )
            // Example: uniqueId "u1" and cardIds ["a","b"] yield data
            // [{"unique_ids":["u1"],"card_ids":["a","b"]}], one object holding a single unique id.
            val dataObject = JsonObjectBuilder()
            dataObject.putJsonArray("unique_ids", JSONArray().put(deleteRequest.uniqueId))
            dataObject.putJsonArray("card_ids", listToJsonArray(deleteRequest.cardIds))

            val payload = JsonObjectBuilder()
                .putString("request_id", deleteRequest.requestId)
                .putJsonArray("data", JSONArray().put(dataObject.build()))
                .putJsonObject("query_params", deleteRequest.queryParams.build())
                .build()
            apiRequest.addBody(payload)
            val response = apiRequest.build()
            ResponseProcessor(response, sdkInstance).execute()
        } catch (t: Throwable) {
            sdkInstance.sdkRepository.log(1, t) { "$tag deleteCards() : " }
            ErrorResponse(-100, "")
        }
    }
}
