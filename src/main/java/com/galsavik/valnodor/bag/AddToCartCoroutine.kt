/*
 * Sends an add-to-cart request off the main thread and reports the outcome twice: first to the
 * caller's callback with the parsed response or an error message, then to AddToCartUiUpdate on the
 * main dispatcher. Once the service lookup succeeds, the offline, HTTP success, HTTP error body,
 * JSON parse failure and other exception paths all keep that callback-then-UI order.
 */
package com.galsavik.valnodor.bag

import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.application.cart.AddCartRequest
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the view model, the request body and a callback that takes either the response or an error
 * message, with the other argument null.
 */
class AddToCartCoroutine(
    private val vm: CartVM,
    private val request: AddCartRequest,
    private val callback: (AddCartDetailResponse?, String?) -> Unit
) {
    suspend operator fun invoke() {
        // Without an app client or event service the call ends here, before the callback or any UI
        // update runs.
        val eventService = vm.appClient?.eventService ?: return
        val dataLoaderInitializer = AuthRepository
        // Status -1 marks the offline case, apart from HTTP statuses and the 500 used for thrown
        // exceptions.
        if (AppContextHolder.context == null || !DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            val error = FdkError(message ="Please check your internet and try again", status = -1)
            callback.invoke(null, error.message)
            withContext(Dispatchers.Main) {
                AddToCartUiUpdate(null, error,vm)()
            }
            return
        }
        // Runs only after connectivity is confirmed, just before the request.
        dataLoaderInitializer.initDataLoader()
        try {
            // A null response also ends the call with no callback or UI update.
            val response = eventService.addToCart(body = request) ?: return
            // HEAD counts as a success even without a body, because HEAD replies carry none.
            if ((response.code() == 200 || response.code() == 201) && (response.body() != null || response.raw().request.method == "HEAD")) {
                val value = TypedValue2(response.body(), response.headers()).value
                callback.invoke(value, null)
                withContext(Dispatchers.Main) {
                    AddToCartUiUpdate(value, null,vm)()
                }
            } else {
                // A missing error body becomes an empty string, which JSONObject rejects, so that
                // case ends in the JSONException branch.
                val errorBody = JSONObject(response.errorBody()?.string() ?: "").toString()
                val errorModelClass: FdkError =
                    ApiClientRegistry.gson.fromJson(
                        errorBody,
                        FdkError::class.java
                    )
                // The parsed status is replaced by the HTTP code, and the raw JSON is kept beside
                // it.
                errorModelClass.status = response.code()
                errorModelClass.rawError = errorBody
                callback.invoke(null, errorModelClass.message)
                withContext(Dispatchers.Main) {
                    AddToCartUiUpdate(
                        null, error = errorModelClass,vm
                    )()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            val error = FdkError(
                status = 500,
                exception = e::class.java.canonicalName, message = "Something went wrong"
            )
            callback.invoke(null, error.message)
            withContext(Dispatchers.Main) {
                AddToCartUiUpdate(null, error,vm)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val error = FdkError(status = 500, message = e.message)
            callback.invoke(null, error.message)
            withContext(Dispatchers.Main) {
                AddToCartUiUpdate(null, error,vm)()
            }
        }
    }
}
