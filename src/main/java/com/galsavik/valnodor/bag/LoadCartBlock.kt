/*
 * Fetches the cart with a coupon code and copies its id, total quantity and product uid list into
 * the view model's pincode, cart count and page value. The request is sent first. Without an app
 * context or a network connection, and on any error status or exception, the three values are
 * reset to an empty string, zero and an empty string. Nothing is emitted here, so failures show
 * only as reset values.
 */
package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.common.FdkError
import org.json.JSONException
import org.json.JSONObject
import app.context.AppContextHolder

internal suspend fun CartVM.loadCartBlock(code: String) {
        appClient?.eventService?.getCart(
            includeItems = true, fetchDynamicProductAvailability = true, appliedCoupons = code
        )?.let { t3 ->
            val con = AppContextHolder.context
            if (con == null || !DeviceInfo.isNetworkConnected(con)) {
                val error = FdkError(
                    message = "Please check your internet and try again", status = -1
                )
                getPincode().value = ""
                getCartCount().intValue = 0
                setPageValue("")
                return
            }

            AuthRepository.initDataLoader()
            try {
                if ((t3.code() == 200 || t3.code() == 201) && (t3.body() != null || t3.raw().request.method == "HEAD")) {
                    val response =
                        TypedValue2(t3.body(), t3.headers()).value

                    getPincode().value = response?.id ?: ""
                    // The count sums item quantities and treats null as 0: quantities 2, null and
                    // 3 give 5, and a null response or item list gives 0.
                    getCartCount().intValue = response?.items?.sumOf { it.quantity ?: 0 } ?: 0

                    // Items without a product uid add an empty entry, so uids 11, none and 42 join
                    // to "11,,42".
                    val value = response?.items?.joinToString(",") {
                        it.product?.uid?.toString() ?: ""
                    } ?: ""

                    setPageValue(value)
                } else {
                    // An empty error body makes JSONObject throw, which lands in the JSONException
                    // handler; that handler resets the same three values.
                    val messageError = t3.errorBody()?.string() ?: ""
                    val errorJson = JSONObject(messageError).toString()
                    val error = ApiClientRegistry.gson.fromJson(
                        errorJson, FdkError::class.java
                    )
                    error.status = t3.code()
                    error.rawError = errorJson
                    getPincode().value = ""
                    getCartCount().intValue = 0
                    setPageValue("")
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val error = FdkError(
                    message = "Something went wrong", status = 500, exception = ex.javaClass.canonicalName
                )
                getPincode().value = ""
                getCartCount().intValue = 0
                setPageValue("")
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(message = e.message, status = 500)
                getPincode().value = ""
                getCartCount().intValue = 0
                setPageValue("")
            }
        }
}
