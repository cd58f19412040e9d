/*
 * Fetches a product's price through the view model's push service, for the first size already held
 * in the view model, so sizes must be loaded first, as productSizeLambda does. On success the
 * result is stored in the product price response and the callback gets true. Failures are only
 * logged with an FdkError built for the case, and the callback is never called with false.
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

/** Loads the price of [productId] for its first known size into [CartVM.productPriceResponse]. */
internal suspend fun CoroutineScope.productPriceLambda(
    vm: CartVM,
    productId: String,
    callback: (Boolean) -> Unit,
) {
    // Stays empty when the held size list is null or empty; otherwise it takes the first size's
    // value, or empty if that value is null.
    var sizeId = ""
    if (!vm.getProductSizes().value.sizes.isNullOrEmpty()) {
        sizeId = vm.getProductSizes().value.sizes?.get(0)?.value ?: ""
    }
    // Without an app client or push service the function returns at once, sending no request and
    // leaving the callback uncalled.
    val appClient = vm.appClient ?: return
    val pushService = appClient.pushService ?: return
    pushService.getProductPrice(
        productId,
        sizeId,
    )?.let { response ->
        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            AuthRepository.initDataLoader()
            try {
                // Because && binds tighter than ||, a response fails when its code is neither 200
                // nor 201, or when its body is null for any method but HEAD; for example a 204, or
                // a 200 GET with no body, both take this branch.
                if (response.code() != 200 && response.code() != 201 ||
                    response.body() == null && response.raw().request.method != "HEAD"
                ) {
                    val errorString = response.errorBody()?.string() ?: ""
                    // An empty or non-JSON error body makes JSONObject throw, so control moves to
                    // the JSONException handler below.
                    val obj = JSONObject(errorString).toString()
                    val error = ApiClientRegistry.gson.fromJson(obj, FdkError::class.java)
                    error.status = response.code()
                    error.rawError = obj
                    RtssLog.logDebugTagged(
                        "getProductPrice--error",
                        "null ${error.message}"
                    )
                    PDPUIState.Error("Error")
                } else {
                    val body = response.body()
                    val headers = response.headers()
                    val value =
                        TypedValue2(body, headers)
                    RtssLog.logDebugTagged(
                        "getProductPrice--error",
                        "${value.value} null"
                    )
                    value.value?.let { productSizePriceResponse ->
                        vm.getProductPriceResponse().value = productSizePriceResponse
                        callback.invoke(true)
                        RtssLog.logDebugTagged(
                            "getProductPrice--data",
                            "${value.value}"
                        )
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
                    "getProductPrice--error",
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
                    "getProductPrice--error",
                    "null ${error.message}"
                )
                PDPUIState.Error("Error")
            }
        } else {
            var error = FdkError(
                message = "Please check your internet and try again", status = -1
            )
            RtssLog.logDebugTagged(
                "getProductPrice--error",
                "null ${error.message}"
            )
            PDPUIState.Error("Error")
        }
    }
}
