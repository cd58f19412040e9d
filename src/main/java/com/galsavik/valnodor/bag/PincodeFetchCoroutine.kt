/*
 * Looks up a pincode's locality through the client's analytics service and passes each reported
 * outcome, wrapped as a UIState, to PincodeStateCoroutine on the main thread. Being offline skips
 * the request and yields an error state with status -1. A 200 or 201 reply with a body, or any
 * HEAD reply, becomes a state that holds the body and headers in a TypedValue2. Other replies have
 * their error body parsed into an FdkError stamped with the HTTP code. JSON failures and other
 * exceptions become status-500 errors.
 */
package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.UIState
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class PincodeFetchCoroutine(
    private val vm: CartVM,
    private val pincode: String,
    private val onError: (String?) -> Unit,
    private val onSuccess: (Any?) -> Unit,
) {
    suspend fun execute() {
        // With no client or analytics service, or when fetchLocality below returns null, the
        // method returns and neither callback runs.
        val service = vm.appClient?.analyticsService ?: return
        val ctx = AppContextHolder.context
        if (ctx == null || !DeviceInfo.Companion.isNetworkConnected(ctx)) {
            var uiState = UIState.UIStateIdle.getUIState<Any>(
                null,
                FdkError(message = "Please check your internet and try again", status = -1)
            )
            withContext(Dispatchers.Main) {
                PincodeStateCoroutine(uiState, onError, pincode, vm, onSuccess).execute()
            }
        } else {
            AuthRepository.initDataLoader()
            try {
                val response = service.fetchLocality("pincode", pincode) ?: return
                if (response.code() == 200 || response.code() == 201) {
                    // A HEAD request carries no body, so an empty body still counts as success
                    if (response.body() != null || response.raw().request.method == "HEAD") {
                        var uiState = UIState.UIStateIdle.getUIState(TypedValue2(response.body(), response.headers()), null)
                        // Every branch switches to the main dispatcher before running
                        // PincodeStateCoroutine, which writes view-model state and invokes the
                        // callbacks.
                        withContext(Dispatchers.Main) {
                            PincodeStateCoroutine(uiState, onError, pincode, vm, onSuccess).execute()
                        }
                        return
                    }
                }
                var errorResponse = ""
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    errorResponse = errorBody.string()
                }
                // An empty error body leaves the string empty, so JSONObject throws and the
                // JSONException handler builds the generic error instead.
                val errorJson = JSONObject(errorResponse).toString()
                val fdkError = ApiClientRegistry.gson.fromJson(errorJson, FdkError::class.java)
                // The HTTP code replaces any status taken from the body, and the raw JSON is kept
                // on the error.
                fdkError.status = response.code()
                fdkError.rawError = errorJson
                var uiState = UIState.UIStateIdle.getUIState<Any>(null, fdkError)
                withContext(Dispatchers.Main) {
                    PincodeStateCoroutine(uiState, onError, pincode, vm, onSuccess).execute()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                var uiState = UIState.UIStateIdle.getUIState<Any>(
                    null,
                    FdkError(message = "Something went wrong", status = 500, exception = e.javaClass.canonicalName)
                )
                withContext(Dispatchers.Main) {
                    PincodeStateCoroutine(uiState, onError, pincode, vm, onSuccess).execute()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception's message, which may be null, becomes the error message.
                var uiState = UIState.UIStateIdle.getUIState<Any>(null, FdkError(message = e.message, status = 500))
                withContext(Dispatchers.Main) {
                    PincodeStateCoroutine(uiState, onError, pincode, vm, onSuccess).execute()
                }
            }
        }
    }
}
