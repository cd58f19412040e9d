/*
 * Fetches the cart with a coupon code applied and turns the result into a UI state on bagUiState.
 * The request is made first. If no app context exists or the device reports no connection, the
 * response is dropped and an error with status -1 is emitted. A 200 or 201 reply with a body, or a
 * reply to a HEAD request, becomes a success value paired with the response headers. Any other
 * reply is parsed from its error body into an FdkError.
 */
package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import app.user.auth.AuthRepository
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.UIState
import com.sdk.common.FdkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import app.context.AppContextHolder

/**
 * If appClient, eventService or the getCart result is null, the let block never runs and nothing
 * is emitted.
 */
internal suspend fun CartVM.applyCouponBlock(code: String) {
        appClient?.eventService?.getCart(
            includeItems = true, fetchDynamicProductAvailability = true, appliedCoupons = code
        )?.let { t3 ->
            val con = AppContextHolder.context
            if (con == null || !DeviceInfo.isNetworkConnected(con!!)) {
                val error = FdkError(
                    message = "Please check your internet and try again", status = -1
                )
                val uiState = UIState.UIStateIdle.getUIState<Any>(null, error)
                // Every branch emits to bagUiState on the main dispatcher.
                withContext(Dispatchers.Main) { bagUiState.emit(uiState) }
                return
            }
            AuthRepository.initDataLoader()
            try {
                // Both the status and the body are checked, so a 200 with a null body on a
                // non-HEAD request goes to the error branch.
                if ((t3.code() == 200 || t3.code() == 201) && (t3.body() != null || t3.raw().request.method == "HEAD")) {
                        val returnValue = TypedValue2(value = t3.body(), client = t3.headers())
                        val uiState = UIState.UIStateIdle.getUIState(returnValue, null)

                    withContext(Dispatchers.Main) { bagUiState.emit(uiState) }
                } else {
                    // An absent error body becomes an empty string, which JSONObject rejects with
                    // a JSONException, so that case ends in the generic 500 state below.
                    val messageError = t3.errorBody()?.string() ?: ""
                    val errorJson = JSONObject(messageError).toString()
                    val error = ApiClientRegistry.gson.fromJson(
                        errorJson, FdkError::class.java
                    )
                    // The HTTP status overwrites any status parsed from the body, and the raw JSON
                    // is kept in rawError.
                    error.status = t3.code()
                    error.rawError = errorJson
                        val uiState = UIState.UIStateIdle.getUIState<Any>(null, error)
                        withContext(Dispatchers.Main) { bagUiState.emit(uiState) }
                    }
            } catch (ex: JSONException) {
                ex.printStackTrace()
                val error = FdkError(
                    message = "Something went wrong", status = 500, exception = ex.javaClass.canonicalName
                )
                val uiState = UIState.UIStateIdle.getUIState<Any>(null, error)
                withContext(Dispatchers.Main) { bagUiState.emit(uiState) }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = FdkError(message = e.message, status = 500)
                val uiState = UIState.UIStateIdle.getUIState<Any>(null, error)
                withContext(Dispatchers.Main) { bagUiState.emit(uiState) }
            }
        }
    }
