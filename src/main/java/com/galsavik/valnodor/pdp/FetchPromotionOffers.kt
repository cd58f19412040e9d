/*
 * Fetches promotion offers for a product and publishes either the parsed response or a null result
 * to the view model on the main dispatcher. The request runs first. Only then is connectivity
 * checked. Every failure path, including a missing network, an error status, unparseable error
 * JSON or any other exception, ends in promotionOffersUpdate with null. The FdkError values built
 * along the way are only logged.
 */
package com.galsavik.valnodor.pdp

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import loader.AppDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

internal suspend fun fetchPromotionOffers(vm: PdpVM, productId: String) {
    // Returns without any update when the client or event service is null.
    val getPromotion =
        vm.appClient?.eventService?.fetchPromotionOffers(productId)
            ?: return
    val context = AppContextHolder.context
    if (context != null && DeviceInfo.isNetworkConnected(context)) {
        AppDataLoader.initDataLoader()
        try {
            // Because && binds tighter than ||, this branch runs on any status other than 200 or
            // 201, or on a null body for a non-HEAD request; for example, a GET that returns 200
            // with a null body lands here.
            if (getPromotion.code() != 200 && getPromotion.code() != 201
                || getPromotion.body() == null && getPromotion.raw().request.method != "HEAD"
            ) {
                val errorBody = getPromotion.errorBody()
                // A missing error body becomes an empty string, and JSONObject rejects it with a
                // JSONException that the first catch handles.
                val errorResponse = errorBody?.string() ?: ""
                val jsonErrorResponse = JSONObject(errorResponse).toString()
                val error =
                    ApiClientRegistry.gson.fromJson(
                        jsonErrorResponse,
                        FdkError::class.java,
                    )
                // The status is overwritten with the actual HTTP code.
                error.status = getPromotion.code()
                error.rawError = jsonErrorResponse
                RtssLog.logDebugTagged("getPromotions--error", "null ${error.message}")
                withContext(Dispatchers.Main) { promotionOffersUpdate(vm, null) }
            } else {
                // Wraps the successful body together with the response headers.
                val getPromotions =
                    TypedValue2(
                        getPromotion.body(),
                        getPromotion.headers(),
                    )
                RtssLog.logDebugTagged("getPromotions--error", "${getPromotions.value} null")
                withContext(Dispatchers.Main) {
                    promotionOffersUpdate(vm, getPromotions)
                }
            }
        } catch (e: JSONException) {
            // Status 500 here is local and is only logged.
            e.printStackTrace()
            val error =
                FdkError(
                    message = "Something went wrong",
                    status = 500,
                    exception = e.javaClass.canonicalName,
                )
            RtssLog.logDebugTagged("getPromotions--error", "null ${error.message}")
            withContext(Dispatchers.Main) { promotionOffersUpdate(vm, null) }
        } catch (e: Exception) {
            // This also catches failures thrown inside promotionOffersUpdate, such as a failed
            // cast of the response value.
            e.printStackTrace()
            val error = FdkError(message = e.message, status = 500)
            RtssLog.logDebugTagged("getPromotions--error", "null ${error.message}")
            withContext(Dispatchers.Main) { promotionOffersUpdate(vm, null) }
        }
    } else {
        // Status -1 marks the no-network case.
        val error = FdkError(message = "Please check your internet and try again", status = -1)
        RtssLog.logDebugTagged("getPromotions--error", "null ${error.message}")
        withContext(Dispatchers.Main) { promotionOffersUpdate(vm, null) }
    }
}
