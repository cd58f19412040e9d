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
private suspend fun CoroutineScope.productSizeLambda(
    vm: CartVM,
    productId: String,
    callback: (Boolean) -> Unit,
) {
    // Returns without calling callback when there is no client or push service.
    val appClient = CartVM.getAppClient(vm) ?: return
    val pushService = appClient.pushService ?: return
    pushService.getProductSizes(
        productId
    )?.let { response ->
        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            AuthRepository.networkClient.initDataLoader()
            try {
                // Fails on any status other than 200 or 201, or on a null body unless the request
                // was HEAD.
                if (response.code() != 200 && response.code() != 201 ||
                    response.body() == null && response.raw().request().method() != "HEAD"
                ) {
                    // An empty error body yields "", which JSONObject rejects. The JSONException
                    // handler below logs it.
                    val errorString = response.errorBody()?.string() ?: ""
                    val obj = JSONObject(errorString).toString()
                    val error = ApiClientRegistry.getGson().fromJson(obj, FdkError::class.java)
                    error.d(response.code())
                    error.c(obj)
                    RtssLog.logDebugTagged(
                        "getProductSize--error",
                        "null ${error.a()}"
                    )
                    PDPUIState.Error("Error")
                } else {
                    val body = response.body()
                    val headers = response.headers()
                    val value =
                        TypedValue2(body, headers)
                    RtssLog.logDebugTagged(
                        "getProductSize--error",
                        "${value.getValue()} null"
                    )
                    // Sizes are stored before the price request because productPriceLambda takes
                    // its size id from vm.productSizes.
                    value.getValue()?.let { productSizes ->
                        vm.productSizes.value = productSizes
                        RtssLog.logDebugTagged(
                            "getProductSize--data",
                            "${value.getValue()}"
                        )
                        // With no sizes, no price is requested and callback is never invoked.
                        if (!productSizes.d().isNullOrEmpty()) {
                            CartVM.invokeProductPrice(vm, productId, callback)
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
                    code = e::class.java.canonicalName
                )
                RtssLog.logDebugTagged(
                    "getProductSize--error",
                    "null ${error.a()}"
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
                    "null ${error.a()}"
                )
                PDPUIState.Error("Error")
            }
        } else {
            // Reached when offline after the request returned. The response is discarded.
            var error = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged(
                "getProductSize--error",
                "null ${error.a()}"
            )
            PDPUIState.Error("Error")
        }
    }
}
