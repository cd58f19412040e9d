/*
 * Fetches the wishlist from the event service and writes an idle UI state to wishlistUiState on
 * the main dispatcher, but only after a context and network check and
 * AuthRepository.initDataLoader. On success the state carries the body and headers as TypedValue2.
 * On failure it carries an FdkError built from the parsed error body and the HTTP code, a status
 * 500 error from a caught exception, or a status -1 error when offline.
 */
package com.galsavik.valnodor.bag

import app.http.ApiClientRegistry
import app.http.TypedValue2
import com.client.helper.DeviceInfo
import com.galsavik.valnodor.utils.UIState
import com.sdk.common.FdkError
import app.context.AppContextHolder
import app.user.auth.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Loads the wishlist into wishlistUiState. Unlike the cart fetch, failures update state only and
 * show no toast.
 */
internal suspend fun CartVM.fetchWishlistState() {
        // Only replaces the state. Callers build the UIState themselves, so nothing beyond
        // observers of wishlistUiState reacts to a failure.
        fun updateWishlistUiState(uiState: UIState<*>) {
            wishlistUiState.update {
                uiState
            }
        }
        // Returns without touching wishlistUiState when no client or event service exists, so
        // observers keep whatever state they last saw.
        val eventService = appClient?.eventService ?: return
        // If there is no context or no network, an error with code -1 is published and no request
        // is sent.
        if (AppContextHolder.context != null && DeviceInfo.isNetworkConnected(AppContextHolder.context!!)) {
            AuthRepository.initDataLoader()
            try {
                // A null response also returns early, leaving the previous wishlist state in
                // place.
                val wishlistCartFuture = eventService.fetchWishlist() ?: return
                // Uses the same success rule as the address fetch: code 200 or 201, with a body
                // unless the request was HEAD. Other codes, such as 404, go to the error-body
                // parse.
                if ((wishlistCartFuture.code() == 200 || wishlistCartFuture.code() == 201) &&
                    (wishlistCartFuture.body() != null || wishlistCartFuture.raw().request.method.equals("HEAD"))
                ) {
                    withContext(Dispatchers.Main) {
                        updateWishlistUiState(
                            uiState = UIState.UIStateIdle.getUIState(
                                appResponse = TypedValue2(
                                    wishlistCartFuture.body(),
                                    wishlistCartFuture.headers()
                                ), null
                            )
                        )
                    }
                } else {
                    // An absent error body becomes an empty string, which makes JSONObject throw.
                    // The result is then reported as status 500 rather than the response code.
                    val errorBody = wishlistCartFuture.errorBody()?.string() ?: ""
                    val mJObject = JSONObject(errorBody.toString())
                    val error = ApiClientRegistry.gson.fromJson(
                        mJObject.toString(), FdkError::class.java
                    )
                    // The HTTP code replaces any status read from the body. rawError keeps the
                    // JSON text as JSONObject re-serialized it.
                    error.status = wishlistCartFuture.code()
                    error.rawError = mJObject.toString()
                    withContext(Dispatchers.Main) {
                        updateWishlistUiState(
                            uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                        )
                    }
                }
            } catch (e: JSONException) {
                // This handler sits ahead of the generic Exception handler so that JSON failures
                // carry the exception class name as exception.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = "Something went wrong",
                        status = 500,
                        exception = e.javaClass.canonicalName
                    )
                    updateWishlistUiState(
                        uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                    )
                }
            } catch (e: Exception) {
                // Catches any other failure, including one thrown by fetchWishlist. The message
                // comes straight from the exception and may be null.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = e.message,
                        status = 500
                    )
                    updateWishlistUiState(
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
                updateWishlistUiState(
                    uiState = UIState.UIStateIdle.getUIState<Any>(appResponse = null, error)
                )
            }
        }
    }
