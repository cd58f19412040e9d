/*
 * Applies a coupon code to a cart in the same shape as the add-to-cart flow: a connectivity check,
 * the request, then one ApplyCouponUiUpdate call on the main dispatcher for success, HTTP error,
 * JSON failure or any other exception. Unlike add-to-cart, the callback is not invoked here.
 * ApplyCouponUiUpdate invokes it with the derived UI state, so it runs on the main thread after
 * the view model state is set.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.ApplyCouponRequest
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class ApplyCouponCoroutine(
    private val vm: CartVM,
    private val cartId: String,
    private val couponCode: String,
    private val callback: (UIState<*>) -> Unit
) {

    suspend operator fun invoke() {
        // A missing app client or event service returns with no callback, UI update or toast.
        val eventService = vm.appClient?.eventService ?: return
        if (AppContextHolder.context == null || !DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            withContext(Dispatchers.Main) {
                ApplyCouponUiUpdate(null, FdkError(message ="Please check your internet and try again", status = -1),vm, callback)()
            }
            return
        }
        // Called only once the device is online, right before the coupon request.
        AuthRepository.initDataLoader()
        try {
            val response = eventService.applyCoupon(
                cartId = cartId, body = ApplyCouponRequest(couponCode)
            ) ?: return
            if ((response.code() == 200 || response.code() == 201) && (response.body() != null || response.raw().request.method == "HEAD")) {
                withContext(Dispatchers.Main) {
                    // The whole TypedValue2 of body and headers is passed, not its value.
                    ApplyCouponUiUpdate(
                        TypedValue2(response.body(), response.headers()), null, vm, callback
                    )()
                }
            } else {
                // An empty or non-JSON error body throws JSONException and is reported through the
                // generic "Something went wrong" error below.
                val errorBody = JSONObject(response.errorBody()?.string() ?: "").toString()
                val errorModelClass: FdkError =
                    ApiClientRegistry.gson.fromJson(errorBody, FdkError::class.java)
                // The HTTP code overrides any status parsed from the body, and rawError keeps the
                // JSON text.
                errorModelClass.status = response.code()
                errorModelClass.rawError = errorBody
                withContext(Dispatchers.Main) {
                    ApplyCouponUiUpdate(
                        null, error = errorModelClass, vm, callback
                    )()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val error = FdkError(
                status = 500,
                exception = e::class.java.canonicalName, message = "Something went wrong"
            )
            withContext(Dispatchers.Main) {
                ApplyCouponUiUpdate(null, error,vm, callback)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception's message, which may be null, becomes the error message with
            // status 500.
            val error = FdkError(status = 500, message = e.message)
            withContext(Dispatchers.Main) {
                ApplyCouponUiUpdate(null, error,vm, callback)()
            }
        }
    }
}
