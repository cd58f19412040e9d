/*
 * Fetches the follow ids for one product through the client's pushService, after checking the
 * network and starting the auth data loader. On a successful response with a non-null value, it
 * writes that value into vm.followIds and then calls vm.updateFollowIds with it. There is no
 * callback, so callers observe the result only through the view model's state.
 */
package com.galsavik.valnodor.bag

import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import org.json.JSONException
import org.json.JSONObject

internal class FetchFollowIdsCoroutine(private val vm: CartVM, private val productId: String) {
    suspend fun invoke() {
        // A null appClient or pushService returns without touching vm.followIds.
        val client = vm.appClient ?: return
        val catalog = client.pushService ?: return
        val auth = AuthRepository
        if (AppContextHolder.getContext() == null
            || !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
        ) {
            FdkError(message = "Please check your internet and try again", status = -1)
            return
        }
        // The loader starts only when the device is online, matching the order used by the other
        // request coroutines.
        auth.initDataLoader()
        try {
            // A null response returns with vm state unchanged.
            val response = catalog.fetchFollowIds(productId) ?: return
            // 200/201 with a body (or a HEAD request) counts as success
            if ((response.code() == 200 || response.code() == 201)
                && (response.body() != null || response.raw().request.method == "HEAD")
            ) {
                val typed = TypedValue2(response.body(), response.headers())
                val res = typed.value
                // A null value leaves vm.followIds holding its earlier contents and skips
                // updateFollowIds.
                if (res != null) {
                    // The response is stored first, then the same instance is passed to
                    // updateFollowIds.
                    vm.followIds.value = res
                    vm.updateFollowIds(res)
                }
            } else {
                // An absent error body becomes "", which JSONObject rejects, so control moves to
                // the JSONException clause.
                val bodyStr = response.errorBody()?.string() ?: ""
                val json = JSONObject(bodyStr).toString()
                val error = ApiClientRegistry.gson.fromJson(json, FdkError::class.java)
                error.status = response.code()
                error.rawError = json
            }
        } catch (ex: JSONException) {
            // Catching JSONException before Exception keeps parse failures apart from other
            // errors, since the first matching clause is used.
            ex.printStackTrace()
            FdkError(message = "Something went wrong", status = 500, exception = ex.javaClass.canonicalName)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FdkError(message = ex.message, status = 500)
        }
    }
}
