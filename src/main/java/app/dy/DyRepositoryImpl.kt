/*
 * Turns several DyApi engagement calls into cold Flows that each yield at most one DYModel. Every
 * flow-returning method takes the same path when it is collected. It calls one endpoint with ids,
 * a purpose, null, and the UTM params and user attributes read from ViewUtils at that moment. It
 * then logs the status and data size, and emits either the body or DYModel(false). saveEngagement
 * sends its request directly, without a flow.
 */
package app.dy

import android.content.Context
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.DyApi

class DyRepositoryImpl(
    private val apiInterface: DyApi,
    private val mContext: Context,
    private val ioDispatcher: CoroutineDispatcher
) : EngagementApi {

    override suspend fun updateEngagement(
        surface: String,
        itemIds: String,
        purpose: String
    ): Flow<DYModel> {
        // flow {} is cold, so calling this method sends nothing. The request runs when the flow is
        // collected, and again on every later collection.
        return flow {
            RtssLog.logDebugTagged("getDyplpData", "-----")
            val updatedApiResponse = apiInterface.fetchPLPDy(
                itemIds, purpose,
                null, ViewUtils.getUtmParams(), ViewUtils.getUserAttributes()
            )
            if (updatedApiResponse.isSuccessful) {
                RtssLog.logDebugTagged("getDyplpData", updatedApiResponse.body()?.status.toString())
                RtssLog.logDebugTagged(
                    "getDyplpData..",
                    updatedApiResponse.body()?.data?.size.toString()
                )
                // A successful response with a null body ends the flow without emitting, so
                // collectors receive zero values rather than a failure model.
                emit(updatedApiResponse.body() ?: return@flow)
            } else {
                // Any unsuccessful status becomes DYModel(false), which lets callers tell it apart
                // from a missing body. Exceptions thrown by the call are not caught here, so they
                // reach the collector.
                emit(
                    DYModel(false)
                )
            }
        }

    }

    override suspend fun deleteEngagement(itemIds: String): Flow<DYModel> {
        return flow {
            RtssLog.logDebugTagged("getDyplpData", "-----")
            // The ids are sent with a prefix: itemIds "123" goes out as "Search-123". The purpose
            // argument is null for this call.
            val updatedApiResponse = apiInterface.fetchSearchDy(
                "Search-$itemIds",
                null,
                null, ViewUtils.getUtmParams(), ViewUtils.getUserAttributes()
            )
            if (updatedApiResponse.isSuccessful) {
                RtssLog.logDebugTagged("getDyplpData", updatedApiResponse.body()?.status.toString())
                RtssLog.logDebugTagged(
                    "getDyplpData..",
                    updatedApiResponse.body()?.data?.size.toString()
                )
                emit(updatedApiResponse.body() ?: return@flow)
            } else {
                emit(
                    DYModel(false)
                )
            }
        }
    }

    override suspend fun fetchEngagement(itemIds: String): Flow<DYModel> {
        return flow {
            RtssLog.logDebugTagged("getDyCartData", "-----")
            // The purpose depends on whether any ids are present. "" gives "Cart-Empty", while
            // "a1,b2" gives "cart".
            val purpose = if (itemIds.isNotEmpty()) {
                "cart"
            } else {
                "Cart-Empty"
            }
            val updatedApiResponse = apiInterface.fetchCartDy(
                itemIds,
                purpose,
                null, ViewUtils.getUtmParams(), ViewUtils.getUserAttributes()
            )
            if (updatedApiResponse.isSuccessful) {
                RtssLog.logDebugTagged("getDyCartData", updatedApiResponse.body()?.status.toString())
                RtssLog.logDebugTagged(
                    "getDyCartData..",
                    updatedApiResponse.body()?.data?.size.toString()
                )
                emit(updatedApiResponse.body() ?: return@flow)
            } else {
                emit(
                    DYModel(false)
                )
            }
        }
    }

    override suspend fun clearEngagements(): Flow<DYModel> {
        return flow {
            RtssLog.logDebugTagged("getDyData", "-----")

            // No ids are sent for this request. The first argument is an empty string and the next
            // two are null.
            val updatedApiResponse = apiInterface.fetchDy(
                "",
                null, null, ViewUtils.getUtmParams(), ViewUtils.getUserAttributes()
            )
            if (updatedApiResponse.isSuccessful) {
                RtssLog.logDebugTagged("getDyData", updatedApiResponse.body()?.status.toString())
                RtssLog.logDebugTagged(
                    "getDyData..",
                    updatedApiResponse.body()?.data?.size.toString()
                )
                emit(updatedApiResponse.body() ?: return@flow)
            } else {
                emit(
                    DYModel(false)
                )
            }
        }
    }


    /**
     * Unlike the other methods, this runs the request at once in the caller's coroutine and
     * discards whatever reportEngagement returns. Failures propagate to the caller.
     */
    override suspend fun saveEngagement(engagement: DyEngagement) {
        apiInterface.reportEngagement(engagement)
    }

    override suspend fun fetchEngagementStatus(itemIds: String, purpose: String): Flow<DYModel> {
        return flow {
            RtssLog.logDebugTagged("getDyplpData", "-----")

            val updatedApiResponse = apiInterface.fetchPDPDy(
                itemIds,
                purpose,
                null, ViewUtils.getUtmParams(), ViewUtils.getUserAttributes()
            )
            // The UTM params are read again for this log, after the request has been sent. The
            // logged value may therefore differ from the one actually sent.
            RtssLog.logDebugTagged("check_utm--3", ViewUtils.getUtmParams())
            if (updatedApiResponse.isSuccessful) {
                RtssLog.logDebugTagged("getDyplpData", updatedApiResponse.body()?.status.toString())
                RtssLog.logDebugTagged(
                    "getDyplpData..",
                    updatedApiResponse.body()?.data?.size.toString()
                )
                emit(updatedApiResponse.body() ?: return@flow)
            } else {
                emit(
                    DYModel(false)
                )
            }
        }
    }
}
