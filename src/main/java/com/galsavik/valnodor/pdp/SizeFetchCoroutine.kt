/*
 * Loads the size options of one product into the view model's sizeOptionsList and, when the result
 * has at least one size, hands the product and callback on to pdpVm.forwardAddToBag. run returns
 * silently without a client or push service, logs and builds PDPUIState.Error when offline, and
 * otherwise calls getProductSizes and branches on the HTTP outcome like the price and variant
 * fetches. The callback is not called here; it reaches forwardAddToBag only on the non-empty path,
 * so on empty sizes and on errors it is dropped.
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

class SizeFetchCoroutine(
    private val pdpVm: PdpVM,
    private val productCode: String,
    private val callback: (Boolean) -> Unit
) {
    suspend fun run() {
        val pushService = pdpVm.appClient?.pushService ?: return

        val context = AppContextHolder.context
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            val mError = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged("getProductSize--error", "null " + mError.message)
            PDPUIState.Error("Error")
            return
        }

        // Called only once connectivity is confirmed, and before the request.
        AuthRepository.initDataLoader()

        try {
            val p = pushService.getProductSizes(productCode) ?: return
            // Accepted: status 200 or 201 and either a body or a HEAD request.
            if ((p.code() == 200 || p.code() == 201) &&
                (p.body() != null || p.raw().request.method == "HEAD")
            ) {
                val f = TypedValue2(p.body(), p.headers())
                RtssLog.logDebugTagged("getProductSize--error", f.value.toString() + " " + null)
                val data = f.value
                if (data != null) {
                    // Stored before the size check, so an empty size list still replaces the
                    // options that PriceFetchCoroutine reads when fromSizeOptions is true.
                    pdpVm.sizeOptionsList.value = data
                    RtssLog.logDebugTagged("getProductSize--data", "${f.value}")
                    // Null sizes and an empty list both give false; for example sizes = [] stores
                    // the options but skips forwardAddToBag.
                    val hasSizes = data.sizes?.isNotEmpty() == true
                    if (hasSizes) {
                        pdpVm.forwardAddToBag(true, productCode, callback)
                    }
                } else {
                    PDPUIState.Error("Error")
                }
            } else {
                // A body that does not parse as a JSON object throws JSONException here, handled
                // below with status 500.
                val rawErrorResponse = p.errorBody()?.string() ?: ""
                val mJsonObject = JSONObject(rawErrorResponse)
                val mJsonString = mJsonObject.toString()
                val mError = ApiClientRegistry.gson.fromJson(mJsonString, FdkError::class.java)
                mError.status = p.code()
                mError.rawError = mJsonString
                RtssLog.logDebugTagged("getProductSize--error", "null " + mError.message)
                PDPUIState.Error("Error")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val mError = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = e::class.java.canonicalName
            )
            RtssLog.logDebugTagged("getProductSize--error", "null " + mError.message)
            PDPUIState.Error("Error")
        } catch (e: Exception) {
            e.printStackTrace()
            val mError = FdkError(
                message = e.message,
                status = 500
            )
            RtssLog.logDebugTagged("getProductSize--error", "null " + mError.message)
            PDPUIState.Error("Error")
        }
    }
}
