/*
 * Fetches saved addresses through the app client's event service and writes an idle UI state,
 * carrying either the response or an FdkError, to addressUiState on the main dispatcher. The
 * request itself runs on the caller's dispatcher after AuthRepository.initDataLoader. Only the
 * state update and the toast switch to Main. Non-success responses have their error body parsed
 * into an FdkError, with the HTTP code and raw JSON attached. Thrown exceptions become status 500
 * errors.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import app.http.ApiClientRegistry
import app.http.TypedValue2
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import app.toast.ToastModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads the saved addresses and publishes the outcome to addressUiState. Every failure path passes a null
 * appResponse, so each failure also shows the apiError toast.
 */
suspend fun CartVM.fetchCartState() {
        // Replaces the whole state rather than merging into it, then shows the toast. The toast's
        // color and icon are fixed, and a null error or null message leaves the toast text empty.
        fun updateAddressUiState(appResponse: TypedValue2<*>?, error: FdkError?, uiState: UIState<*>) {
            addressUiState.update {
                uiState
            }
            if (appResponse == null) {
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFDE3131),
                        prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = error?.message ?: ""
                    )
                )
            }
        }

        // A missing client or event service ends the call silently, so addressUiState keeps its
        // last value and no toast appears.
        val eventService = appClient?.eventService ?: return

        // If there is no context or no network, no request is sent. An error with code -1 is
        // published instead.
        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            AuthRepository.initDataLoader()
            try {
                // A null response likewise returns with no state update and no toast.
                val cartFuture = eventService.getAddresses() ?: return
                // Success needs code 200 or 201 and a body, except for HEAD requests, which carry
                // none. For example, a 204 or a 200 with a null body falls to the error branch.
                if ((cartFuture.code() == 200 || cartFuture.code() == 201) &&
                    (cartFuture.body() != null || cartFuture.raw().request.method.equals("HEAD"))
                ) {
                    withContext(Dispatchers.Main) {
                        updateAddressUiState(
                            appResponse = TypedValue2(
                                cartFuture.body(),
                                cartFuture.headers()
                            ),
                            error = null,
                            uiState = UIState.UIStateIdle.getUIState(
                                appResponse = TypedValue2(
                                    cartFuture.body(),
                                    cartFuture.headers()
                                ), null
                            )
                        )

                    }
                } else {
                    // A missing error body becomes an empty string, which JSONObject rejects. That
                    // case ends in the JSONException handler as status 500, not with the real HTTP
                    // code.
                    val errorBody = cartFuture.errorBody()?.string() ?: ""
                    val mJObject = JSONObject(errorBody.toString())
                    // Parsing through JSONObject first requires the body to be a JSON object
                    // before gson maps it to FdkError. The HTTP code set next then overrides any
                    // status that came from the body.
                    val error = ApiClientRegistry.gson.fromJson(
                        mJObject.toString(), FdkError::class.java
                    )
                    error.status = cartFuture.code()
                    error.rawError = mJObject.toString()
                    withContext(Dispatchers.Main) {
                        updateAddressUiState(
                            appResponse = null,
                            error = error,
                            uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                        )
                    }
                }
            } catch (e: JSONException) {
                // This handler must stay before the Exception handler. It replaces malformed error
                // bodies with a fixed message, code 500 and the exception class name as exception.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = "Something went wrong",
                        status = 500,
                        exception = e.javaClass.canonicalName
                    )
                    updateAddressUiState(
                        appResponse = null,
                        error = error,
                        uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                    )
                }
            } catch (e: Exception) {
                // Catches any other failure, including one thrown by getAddresses. It keeps the
                // exception's message, which may be null and then shows as an empty toast.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = e.message,
                        status = 500
                    )
                    updateAddressUiState(
                        appResponse = null,
                        error = error,
                        uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                val error = FdkError(
                    message = "Please check your internet and try again",
                    status = -1
                )
                updateAddressUiState(
                    appResponse = null,
                    error = error,
                    uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                )
            }
        }
    }
