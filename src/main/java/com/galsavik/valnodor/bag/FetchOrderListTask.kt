/*
 * Loads the user's order list through the app client's auth service and, on a 200 or 201 reply,
 * stores it on the cart view model via setOrderList. Nothing happens when there is no app client
 * or the call returns null. The network check runs only after the call has returned, and
 * AuthRepository.initDataLoader runs before the response is examined. Other replies have their
 * error body parsed into an FdkError carrying the status code and raw JSON, and parsing or other
 * exceptions are caught and printed.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.application.order.OrderList
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.CoroutineScope
import org.json.JSONException
import org.json.JSONObject

class FetchOrderListTask(private val cartVm: CartVM) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val service = cartVm.appClient?.authService ?: return
        val orderListResponse = service.getOrders()
        if (orderListResponse != null) {
            val isNetConnected: Boolean =
                AppContextHolder.getAppContext() != null &&
                    DeviceInfo.isNetworkConnected(AppContextHolder.getAppContext()!!)
            if (!isNetConnected) {
                val error = FdkError(null, "Please check your internet and try again", -1)
                return
            }
            AuthRepository.initDataLoader()
            try {
                // A successful HEAD request carries no body
                if ((orderListResponse.code() == 200 || orderListResponse.code() == 201) &&
                    (orderListResponse.body() != null || orderListResponse.raw().request.method == "HEAD")
                ) {
                    val data: TypedValue2<OrderList?> =
                        TypedValue2<OrderList?>(
                            orderListResponse.body(),
                            orderListResponse.headers()
                        )
                    // A null body, as from a HEAD request, leaves the order list unchanged.
                    data.value?.let { uiData -> cartVm.setOrderList(uiData) }
                } else {
                    val errorMessage =
                        orderListResponse.errorBody()?.string() ?: ""
                    // JSONObject throws JSONException for an empty or non-JSON error body, which
                    // the catch below handles; toString re-serialises the parsed object.
                    val json = JSONObject(errorMessage).toString()
                    ApiClientRegistry.gson.fromJson(json, FdkError::class.java)
                        .apply {
                            status = orderListResponse.code()
                            rawError = json
                        }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                val error = FdkError(e.javaClass.canonicalName, "Something went wrong", 500)
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(null, e.message, 500)
            }
        }
    }
}
