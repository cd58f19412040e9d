/*
 * Maps a NetworkResponse to an ApiResult for each card call: error responses become FailureResult
 * and success responses become SuccessResult. Only the card sync response has its body read;
 * delete and stats successes carry just true.
 */
package cards.network

import app.analytics4.ApiResult
import app.analytics4.FailureResult
import app.analytics4.SuccessResult
import app.core.jsonArrayToSet
import logging.Logger
import models.CardSyncData
import org.json.JSONObject
import ti.CardParser
import ti.SyncIntervalsParser
import rest.ErrorResponse
import rest.NetworkResponse
import rest.SuccessResponse

internal class ResponseParser(private val logger: Logger) {

    private val tag = "CardsCore_2.2.0_ResponseParser"

    fun parseSyncResponse2(networkResponse: NetworkResponse): ApiResult {
        return try {
            // The when has no else branch, so it relies on ErrorResponse and SuccessResponse being
            // the only NetworkResponse kinds.
            when (networkResponse) {
                is ErrorResponse -> FailureResult()
                is SuccessResponse -> {
                    val responseBody = networkResponse.data
                    // getJSONObject and getJSONArray throw when a key is missing or has the wrong
                    // type, so a body lacking data, card_categories, sync_intervals,
                    // deleted_card_ids or cards ends in the catch below; only show_all_tab is
                    // optional, defaulting to false.
                    val dataObject = JSONObject(responseBody).getJSONObject("data")
                    val cardParser = CardParser(logger)
                    SuccessResult(
                        data = CardSyncData(
                            cardCategories = dataObject.getJSONArray("card_categories"),
                            syncData = SyncIntervalsParser.parseSyncIntervals(
                                dataObject.getJSONObject(
                                    "sync_intervals"
                                )
                            ),
                            deletedCardIds = jsonArrayToSet(dataObject.getJSONArray("deleted_card_ids")),
                            cards = cardParser.parseCardDataList(
                                dataObject.getJSONArray("cards")
                            ),
                            showAllTab = dataObject.optBoolean("show_all_tab", false)
                        )
                    )
                }
            }
        } catch (t: Exception) {
            // Only Exception is caught here, so an Error raised while parsing propagates to the
            // caller.
            logger.log(1, t) { "$tag parseSyncResponse() : " }
            FailureResult()
        }
    }

    fun parseDeleteResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is ErrorResponse -> FailureResult()
            is SuccessResponse -> SuccessResult(true)
        }
    }

    fun parseStatsResponse(response: NetworkResponse): ApiResult {
        return when (response) {
            is ErrorResponse -> FailureResult()
            is SuccessResponse -> SuccessResult(true)
        }
    }
}
