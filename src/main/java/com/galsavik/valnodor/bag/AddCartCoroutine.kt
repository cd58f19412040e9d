/*
 * Adds an item to the cart through the client's event service and reports the outcome to a
 * callback as either a response or an FdkError. On a 200 or 201 reply, invoke stores the response
 * in the view model, sums the item quantities into the cart count, then runs CartStatusUpdate on
 * the main thread. Other replies are parsed into an FdkError carrying the HTTP code, and thrown
 * exceptions become errors with status 500.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.cart.AddCartRequest
import com.sdk.common.FdkError
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class AddCartCoroutine(
    private val vm: CartVM,
    private val request: AddCartRequest,
    private val callback: (AddCartDetailResponse?, FdkError?) -> Unit
) {

    suspend operator fun invoke() {

        // With no app client or event service, this returns without calling the callback.
        val eventService = vm.appClient?.eventService ?: return

        val context = AppContextHolder.context

        // A missing context is reported the same way as being offline, with status -1.
        if (context == null || !DeviceInfo.isNetworkConnected(context)) {
            callback(
                null,
                FdkError(
                    message = "Please check your internet and try again",
                    status = -1
                )
            )

            return
        }

        AuthRepository.initDataLoader()

        try {
            // Returns without calling the callback when the call yields null.
            val p = eventService.addToCart(body = request) ?: return
            // A reply counts as success only with a body, or for a HEAD request, which has none.
            if ((p.code() == 200 || p.code() == 201) &&
                (p.body() != null || p.raw().request.method == "HEAD")
            ) {
                val typed = TypedValue2(p.body(), p.headers())
                val response = typed.value
                callback(typed.value, null)

                // If the value is null, the callback has already received null for both arguments
                // and the view model stays unchanged.
                if (response == null) return

                vm.addCartDetail.value = response

                RtssLog.log("cart-status", response.toString())
                // Cart count is the sum of quantity over the cart items, with a null quantity counted as 0. For
                // example, 2 and 1 give 3. A null list leaves the count at 0.
                var count = 0
                vm.addCartDetail.value.cart?.items?.forEach {
                    count += it.quantity ?: 0
                }

                vm.getCartCount().intValue = count
                // This runs after addCartDetail is set because CartStatusUpdate reads its message
                // from there.
                withContext(Dispatchers.Main) {
                    CartStatusUpdate(vm, response)()
                }
                // the error state is created here but never used
                PDPUIState.Error("Error")

            } else {
                val errorBody = p.errorBody()?.string() ?: ""
                // An empty error body makes this throw a JSONException, which ends in the 500
                // "Something went wrong" error below.
                val errorJsonObject = JSONObject(errorBody)
                val error = errorJsonObject.toString()
                val errorResponse = ApiClientRegistry.gson.fromJson(
                    error,
                    FdkError::class.java
                )
                // The HTTP code replaces any parsed status, so a 400 reply yields status 400.
                errorResponse.status = p.code()
                errorResponse.rawError = error
                callback(null, errorResponse)
                return
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            callback(
                null,
                FdkError(
                    message = "Something went wrong",
                    status = 500,
                    exception = e.javaClass.canonicalName
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            callback(
                null,
                FdkError(
                    message = e.message,
                    status = 500
                )
            )
        }

    }
}
