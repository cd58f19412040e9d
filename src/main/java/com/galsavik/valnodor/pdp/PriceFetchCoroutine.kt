/*
 * Fetches the price of one product for the first listed size, stores it in the view model's
 * productPrices and reports success through the callback. run takes the size list from
 * sizeOptionsList when fromSizeOptions is true (the list SizeFetchCoroutine fills) and from
 * productSizes otherwise. It then checks connectivity, calls the push service and branches on the
 * HTTP outcome. The callback is invoked, with true, only after prices are stored; failure paths
 * log and build PDPUIState.Error, and the early returns do neither.
 */
package com.galsavik.valnodor.pdp

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject

class PriceFetchCoroutine(
    private val fromSizeOptions: Boolean,
    private val pdpVm: PdpVM,
    private val productCode: String,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val sizeOptions = if (fromSizeOptions) {
            pdpVm.sizeOptionsList.value
        } else {
            pdpVm.productSizes.value
        }
        // Only the first size is priced; with no list, no sizes or a null value the empty string
        // is sent as the size.
        val selectedSize = sizeOptions?.sizes?.firstOrNull()?.value ?: ""
        // A missing client or push service ends the call silently, before the connectivity check.
        val pushService = pdpVm.appClient?.pushService ?: return

        val context = AppContextHolder.context
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            val mError = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged("getProductPrice--error", "null " + mError.message)
            PDPUIState.Error("Error")
            return
        }

        AuthRepository.initDataLoader()

        try {
            // A null response ends the call with no log, no error state and no callback.
            val p = pushService.getProductPrice(productCode, selectedSize) ?: return
            // Success means status 200 or 201 with a body, or such a status on a HEAD request,
            // whose body may be empty.
            if ((p.code() == 200 || p.code() == 201) &&
                (p.body() != null || p.raw().request.method == "HEAD")
            ) {
                val f = TypedValue2(p.body(), p.headers())
                RtssLog.logDebugTagged("getProductPrice--error", f.value.toString() + " " + null)
                val data = f.value
                if (data != null) {
                    pdpVm.productPrices.value = data
                    callback(true)
                    RtssLog.logDebugTagged("getProductPrice--data", "${f.value}")
                } else {
                    PDPUIState.Error("Error")
                }
            } else {
                // An error body that doesn't parse as a JSON object makes JSONObject throw, so the
                // JSONException handler logs "Something went wrong" instead of the server message.
                val rawErrorResponse = p.errorBody()?.string() ?: ""
                val mJsonObject = JSONObject(rawErrorResponse)
                val mJsonString = mJsonObject.toString()
                val mError = ApiClientRegistry.gson.fromJson(mJsonString, FdkError::class.java)
                mError.status = p.code()
                mError.rawError = mJsonString
                RtssLog.logDebugTagged("getProductPrice--error", "null " + mError.message)
                PDPUIState.Error("Error")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val mError = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = e::class.java.canonicalName
            )
            RtssLog.logDebugTagged("getProductPrice--error", "null " + mError.message)
            PDPUIState.Error("Error")
        } catch (e: Exception) {
            e.printStackTrace()
            val mError = FdkError(
                message = e.message,
                status = 500
            )
            RtssLog.logDebugTagged("getProductPrice--error", "null " + mError.message)
            PDPUIState.Error("Error")
        }
    }
}
