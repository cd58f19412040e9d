/*
 * Sends one add-to-cart request for a product and quantity through the client's pushService, after
 * checking the network and starting the auth data loader. Every outcome that reaches the end is
 * handed to WishlistStatusLambda on the Main dispatcher. Success passes a body and headers pair
 * with a null error. Failure passes a null result with an FdkError whose status is -1 when
 * offline, the HTTP code for a rejected call, or 500 for a thrown exception.
 */
package com.galsavik.valnodor.bag

import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * vm supplies appClient, while callback and quantity are passed unchanged into each
 * WishlistStatusLambda built here.
 */
internal class AddItemCoroutine(
    private val vm: CartVM,
    private val productId: String,
    private val quantity: Int,
    private val callback: (Any?) -> Unit
) {
    suspend fun invoke() {
        // A null appClient or pushService ends invoke silently, so no WishlistStatusLambda is
        // created and callback never runs.
        val client = vm.appClient ?: return
        val catalog = client.pushService ?: return
        val auth = AuthRepository
        // Connectivity is checked before initDataLoader, so no loader work starts offline; status -1
        // marks this case.
        if (AppContextHolder.getContext() == null
            || !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
        ) {
            val error = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            withContext(Dispatchers.Main) {
                WishlistStatusLambda(null, error, vm, callback, quantity).invoke()
            }
            return
        }
        // The loader starts only after the connectivity check passes and before the request;
        // moving it above the check would start loader work offline.
        auth.initDataLoader()
        try {
            // Quantity goes out as its decimal text, so 3 becomes "3". A null response returns
            // without reporting anything.
            val response = catalog.addItem(productId, quantity.toString()) ?: return
            // 200/201 with a body (or a HEAD request) counts as success
            if ((response.code() == 200 || response.code() == 201)
                && (response.body() != null || response.raw().request.method == "HEAD")
            ) {
                val body = response.body()
                val headers = response.headers()
                // The body and headers are wrapped together so the receiver gets response metadata
                // along with the payload.
                val result = TypedValue2(body, headers)
                withContext(Dispatchers.Main) {
                    WishlistStatusLambda(result, null, vm, callback, quantity).invoke()
                }
            } else {
                // A missing error body becomes "", which JSONObject rejects with JSONException. So
                // a 404 with no body is reported by the JSONException branch as status 500
                // "Something went wrong" rather than as 404.
                val errorBodyString = response.errorBody()?.string() ?: ""
                // Round-tripping through JSONObject means only a JSON object body reaches Gson;
                // arrays or plain text also land in the JSONException branch.
                val jsonObject = JSONObject(errorBodyString)
                val json = jsonObject.toString()
                val errorBody = ApiClientRegistry.gson.fromJson(json, FdkError::class.java)
                // The parsed status is replaced by the real HTTP code, and rawError keeps the JSON
                // text for later inspection.
                errorBody.status = response.code()
                errorBody.rawError = json
                withContext(Dispatchers.Main) {
                    WishlistStatusLambda(null, errorBody, vm, callback, quantity).invoke()
                }
            }
        } catch (ex: JSONException) {
            // This clause must stay above the Exception clause, because JSONException is an
            // Exception and the first matching clause wins. The error records the exception's
            // class name.
            ex.printStackTrace()
            val erroBody = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = ex.javaClass.canonicalName
            )
            withContext(Dispatchers.Main) {
                WishlistStatusLambda(null, erroBody, vm, callback, quantity).invoke()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any other failure, such as a network error during addItem, is reported as status 500
            // with the exception's own message, which may be null.
            val err = FdkError(
                message = ex.message,
                status = 500
            )
            withContext(Dispatchers.Main) {
                WishlistStatusLambda(null, err, vm, callback, quantity).invoke()
            }
        }
    }
}
