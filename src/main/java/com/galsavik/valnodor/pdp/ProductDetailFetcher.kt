/*
 * Loads one product's detail for PdpVM as a suspend extension. It takes the catalog store from the
 * view model's service locator and requests the product by id. Only when a context exists and the
 * device reports a network connection does it initialise the auth data loader and inspect the
 * response. A 200 or 201 reply with a body, or a HEAD request, passes its ProductDetail to
 * updateProductDetailJob on the main dispatcher. Every other outcome, from no network to an error
 * status or a thrown exception, becomes an FdkError that is only logged.
 */
package com.galsavik.valnodor.pdp

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import catalog.CatalogStore
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.deeplink.ServiceLocator
import org.json.JSONException
import org.json.JSONObject

/**
 * Fetch Product Details
 */
suspend fun PdpVM.loadProductDetail(id: String) {

     val appClient: ServiceLocator = appClient?:return
    val fdkClient:CatalogStore = appClient.pushService
    // A null result from getProductDetails ends the call here, before the network check and before
    // any logging.
    val result = fdkClient.getProductDetails(id) ?: return

    val context = AppContextHolder.context

    when {
        context == null || !DeviceInfo.isNetworkConnected(context) -> {
            val response = FdkError(
               message = "Please check your internet and try again",
                status = -1
            )
            RtssLog.logDebugTagged("getProductDetails--error",
                "null ${response.message}"
            )
        }
        else -> {

            AuthRepository.initDataLoader()

            try {
                // Example: status 201 with a body passes, while 204, or 200 with a null body on a
                // GET, falls to the else branch. A HEAD request passes even without a body, since
                // HEAD replies carry none.
                if ((result.code() == 200 || result.code() == 201) && (result.body() != null || result.raw().request.method == "HEAD")) {

                    val response = TypedValue2(result.body(), result.headers())

                    RtssLog.logDebugTagged("getProductDetails--error","${response.value} null")

                    response.value?.let { productDetail: ProductDetail ->

                        // Hand the loaded product over on the main thread
                        withContext(Dispatchers.Main) {
                            updateProductDetailJob(productDetail, id, response)
                        }
                    }
                } else {
                    val errorBody = result.errorBody()?.string() ?: ""
                    // An empty or non-object error body makes JSONObject throw JSONException, and
                    // the first catch turns that into a generic 500 error.
                    val responseJson = JSONObject(errorBody).toString()
                    val response = ApiClientRegistry.gson.fromJson(responseJson, FdkError::class.java)
                    // The HTTP status overrides any status parsed from the error body.
                    response.status = result.code()
                    response.rawError = responseJson
                    RtssLog.logDebugTagged("getProductDetails--error","null ${response.message}")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                val response = FdkError(
                    exception = e.javaClass.canonicalName,
                    status = 500, message = "Something went wrong")
                RtssLog.logDebugTagged("getProductDetails--error","null ${response.message}")
            } catch (e: Exception) {
                // Rethrowing lets coroutine cancellation propagate instead of being logged as a
                // failure.
                if (e is CancellationException) throw e
                e.printStackTrace()
                val response = FdkError(status = 500,  message = e.message)
                RtssLog.logDebugTagged("getProductDetails--error","null ${response.message}")
            }
        }
    }

}
