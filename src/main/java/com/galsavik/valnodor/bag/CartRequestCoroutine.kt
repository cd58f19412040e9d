/*
 * Fetches one item through the client's push service by type and id, and reports the result to a
 * callback as either the parsed response or an error message. Connectivity is checked first, and
 * being offline reports a status -1 message without making a request. A 200 or 201 reply with a
 * body, or any HEAD reply, goes to the callback, and FollowPostUpdate then runs on the main
 * thread. Other replies report the message of an FdkError parsed from the error body, and
 * exceptions become status-500 messages.
 */
package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class CartRequestCoroutine(
    private val vm: CartVM,
    private val itemType: String,
    private val itemId: Int,
    private val callback: (FollowPostResponse?, String?) -> Unit,
) {
    suspend fun execute() {
        // With no client or push service the method returns without invoking the callback.
        val service = vm.appClient?.pushService ?: return
        val ctx = AppContextHolder.context
        if (ctx == null || !DeviceInfo.Companion.isNetworkConnected(ctx)) {
            callback(null, FdkError(message = "Please check your internet and try again", status = -1).message)
        } else {
            AuthRepository.initDataLoader()
            var errorResponse = ""
            try {
                // The fetch runs after the connectivity check and inside the try, so a failed
                // connection reaches the callback below.
                val response = service.fetchProduct(itemType, itemId.toString()) ?: return
                // Only 200 and 201 count as success, so any other code, such as 204, falls through
                // to error parsing.
                if (response.code() == 200 || response.code() == 201) {
                    // A HEAD request carries no body, so an empty body still counts as success
                    if (response.body() != null || response.raw().request.method == "HEAD") {
                        val wrapper = TypedValue2(
                            response.body(),
                            response.headers()
                        )
                        val successResponse = wrapper.value
                        callback(successResponse, null)
                        // The callback has already received the value, and the view-model update
                        // runs only when that value is non-null.
                        successResponse ?: return
                        withContext(Dispatchers.Main) {
                            FollowPostUpdate(wrapper, vm, itemId, successResponse)()
                        }
                        return
                    }
                }
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorResponse = errorBody.string()
                }
                // With no error body the string stays empty, so JSONObject throws JSONException
                // and the catch below reports a generic message.
                val errorJson = JSONObject(errorResponse).toString()
                val fdkError = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                fdkError.status = response.code()
                fdkError.rawError = errorJson
                callback(null, fdkError.message)
            } catch (e: JSONException) {
                e.printStackTrace()
                callback(null, FdkError(message = "Something went wrong", status = 500, exception = e.javaClass.canonicalName).message)
            } catch (e: Exception) {
                e.printStackTrace()
                val errorObj = FdkError(message = e.message, status = 500)
                callback(null, errorObj.message)
            }
        }
    }
}
