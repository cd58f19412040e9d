/*
 * Fetches a product's size list through the view model's push service and stores it in the view
 * model's product sizes. When at least one size came back, it goes on to load the price for the
 * first size. The callback is passed through untouched, so it fires only once both requests
 * succeed. An empty size list, any failure or no connectivity ends the chain with just a log
 * entry.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

/** Loads the sizes of [productId] into [CartVM.productSizes], then its price when any size exists. */
internal suspend fun CoroutineScope.productSizeLambda(
    vm: CartVM,
    productId: String,
    callback: (Boolean) -> Unit,
) {
    // Returns silently when there is no app client or push service; neither request is made and
    // the callback is not called.
    val appClient = vm.appClient ?: return
    val pushService = appClient.pushService ?: return
    pushService.getProductSizes(
        productId
    )?.let { response ->
        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            AuthRepository.initDataLoader()
            try {
                // The failure test is a code other than 200 or 201, or a null body on any method
                // but HEAD, since && groups before ||; a 200 GET without a body counts as a
                // failure.
                if (response.code() != 200 && response.code() != 201 ||
                    response.body() == null && response.raw().request.method != "HEAD"
                ) {
                    val errorString = response.errorBody()?.string() ?: ""
                    // An empty or malformed error body throws JSONException here, which the catch
                    // below handles.
                    val obj = JSONObject(errorString).toString()
                    val error = ApiClientRegistry.gson.fromJson(obj, FdkError::class.java)
                    error.status = response.code()
                    error.rawError = obj
                    RtssLog.logDebugTagged(
                        "getProductSize--error",
                        "null ${error.message}"
                    )
                    PDPUIState.Error("Error")
                } else {
                    val body = response.body()
                    val headers = response.headers()
                    val value =
                        TypedValue2(body, headers)
                    RtssLog.logDebugTagged(
                        "getProductSize--error",
                        "${value.value} null"
                    )
                    value.value?.let { productSizes ->
                        vm.getProductSizes().value = productSizes
                        RtssLog.logDebugTagged(
                            "getProductSize--data",
                            "${value.value}"
                        )
                        // A null or empty size list stops here without the price request, so the
                        // callback is never invoked for products without sizes.
                        if (!productSizes.sizes.isNullOrEmpty()) {
                            productPriceLambda(vm, productId, callback)
                        }
                    } ?: run {
                        PDPUIState.Error("Error")
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                val error = FdkError(
                    message = "Something went wrong",
                    status = 500,
                    exception = e::class.java.canonicalName
                )
                RtssLog.logDebugTagged(
                    "getProductSize--error",
                    "null ${error.message}"
                )
                PDPUIState.Error("Error")
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(
                    message = e.message,
                    status = 500
                )
                RtssLog.logDebugTagged(
                    "getProductSize--error",
                    "null ${error.message}"
                )
                PDPUIState.Error("Error")
            }
        } else {
            // Offline or missing context is logged with status -1, and the fetched response is
            // discarded.
            var error = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged(
                "getProductSize--error",
                "null ${error.message}"
            )
            PDPUIState.Error("Error")
        }
    }
}
