/*
 * Removes a saved address through the client's event service, after checking the network and
 * starting the auth data loader. Each outcome is turned into a UIState by
 * UIState.LoadingState.getUIState, pairing data with null for success or null with an FdkError for
 * failure. The state is then passed to PostUiStateCoroutine on the Main dispatcher, which adds a
 * toast and calls callback. Failure statuses are -1 offline, the HTTP code for a rejected call,
 * and 500 for a thrown exception.
 */
package com.galsavik.valnodor.bag

import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.UIState
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.http.ApiClientRegistry
import app.http.TypedValue2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.toast.ToastModel

/**
 * callback receives the built state and its toast, both delivered on the Main dispatcher.
 */
internal class RemoveAddressCoroutine(
    private val vm: CartVM,
    private val addressId: String,
    private val callback: (UIState<*>, ToastModel?) -> Unit
) {
    suspend fun invoke() {
        // A null appClient or event service returns silently, so callback never runs.
        val client = vm.appClient ?: return
        val cart = client.getEventService() ?: return
        val auth = AuthRepository
        if (AppContextHolder.getContext() == null
            || !DeviceInfo.isNetworkConnected(AppContextHolder.getContext()!!)
        ) {
            val error = FdkError(
                message = "Please check your internet and try again",
                status = -1
            )
            // The type argument is given explicitly because a null data argument leaves nothing to
            // infer it from.
            val state = UIState.LoadingState.getUIState<Any>(null, error)
            withContext(Dispatchers.Main) {
                PostUiStateCoroutine(state, callback).invoke()
            }
            return
        }
        // The loader starts only after the device is found online and before removeAddress is
        // called.
        auth.initDataLoader()
        try {
            // A null response returns without building a state, so the UI gets no callback.
            val response = cart.removeAddress(addressId) ?: return
            // 200/201 with a body (or a HEAD request) counts as success
            if ((response.code() == 200 || response.code() == 201)
                && (response.body() != null || response.raw().request.method == "HEAD")
            ) {
                val typed = TypedValue2(response.body(), response.headers())
                // Here the state's type is inferred from typed, and the error argument is null.
                val state = UIState.LoadingState.getUIState(typed, null)
                withContext(Dispatchers.Main) {
                    PostUiStateCoroutine(state, callback).invoke()
                }
            } else {
                // An empty error body becomes "", which JSONObject rejects. So a failed call with
                // no body is reported as status 500 from the JSONException clause instead of its
                // HTTP code.
                val bodyStr = response.errorBody()?.string() ?: ""
                val json = JSONObject(bodyStr).toString()
                val error = ApiClientRegistry.gson.fromJson(json, FdkError::class.java)
                // The HTTP code overrides any status parsed from the body, and rawError keeps the
                // normalised JSON.
                error.status = response.code()
                error.rawError = json
                val state = UIState.LoadingState.getUIState<Any>(null, error)
                withContext(Dispatchers.Main) {
                    PostUiStateCoroutine(state, callback).invoke()
                }
            }
        } catch (ex: JSONException) {
            // This clause must precede the Exception clause because JSONException is an Exception.
            // It records the exception's class name in the error.
            ex.printStackTrace()
            val error = FdkError(
                message = "Something went wrong",
                status = 500,
                exception = ex.javaClass.canonicalName
            )
            val state = UIState.LoadingState.getUIState<Any>(null, error)
            withContext(Dispatchers.Main) {
                PostUiStateCoroutine(state, callback).invoke()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // All other exceptions map to status 500 with the exception message, which can be
            // null.
            val error = FdkError(
                message = ex.message,
                status = 500
            )
            val state = UIState.LoadingState.getUIState<Any>(null, error)
            withContext(Dispatchers.Main) {
                PostUiStateCoroutine(state, callback).invoke()
            }
        }
    }
}
