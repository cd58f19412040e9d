package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import auth.authRepository
import com.client.helper.DeviceInfo
import com.sdk.application.cart.CartDetailResponse
import com.sdk.common.FdkError
import org.json.JSONException
import org.json.JSONObject
import app.context.AppContextHolder

/**
 * This updates pincode, cartCount and pageValue instead of emitting a state. Every failure path
 * resets all three to empty or zero.
 */
internal suspend fun CartVM.loadCartBlock(code: String) {
        appClient?.eventService?.getCart(
            includeItems = true, fetchDynamicProductAvailability = true, appliedCoupons = code
        )?.let { t3 ->
            val con = AppContextHolder.context
            if (con == null || !DeviceInfo.isNetworkConnected(con)) {
                val error = FdkError(
                    message = "Please check your internet and try again", statusCode = -1
                )
                pincode = ""
                cartCount.intValue = 0
                pageValue = ""
                return
            }

            authRepository.initDataLoader()
            try {
                if ((t3.code() == 200 || t3.code() == 201) && (t3.body() != null || t3.raw().request.method == "HEAD")) {
                    val response =
                        TypedValue2(value = t3.body(), header = t3.headers()).value as CartDetailResponse?

                    pincode = response?.id ?: ""
                    // This sums quantities, not lines. Items with quantities 2 and 3 give 5, and a
                    // null quantity counts as 0.
                    cartCount.intValue = response?.items?.sumOf { it.quantity ?: 0 } ?: 0

                    // Product ids are joined by commas. A missing id leaves an empty entry, as in
                    // "12,,7".
                    val value = response?.items?.joinToString(",") {
                        it.product?.id?.toString() ?: ""
                    } ?: ""

                    pageValue = value
                } else {
                    // An empty or non-JSON error body throws JSONException, so the reset happens
                    // in that catch instead.
                    val messageError = t3.errorBody()?.string() ?: ""
                    val errorJson = JSONObject(messageError).toString()
                    val error = ApiClientRegistry.gson.fromJson(
                        errorJson, FdkError::class.java
                    )
                    error.statusCode = t3.code()
                    error.errorResponse = errorJson
                    pincode = ""
                    cartCount.intValue = 0
                    pageValue = ""
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val error = FdkError(
                    message = "Something went wrong", statusCode = 500, errorClass = ex.javaClass.canonicalName
                )
                pincode = ""
                cartCount.intValue = 0
                pageValue = ""
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(message = e.message, statusCode = 500)
                pincode = ""
                cartCount.intValue = 0
                pageValue = ""
            }
        }
}
