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
 * Loads the wishlist into _wishlistUiState. Unlike the cart fetch, failures update state only and
 * show no toast.
 */
internal suspend fun CartVM.fetchWishlistState() {
        fun updateWishlistUiState(uiState: UIState) {
            _wishlistUiState.update {
                uiState
            }
        }
        // Returns without publishing any state if appClient, eventService or the fetched result is
        // null.
        val wishlistCartFuture = appClient?.eventService?.fetchWishlist() ?: return
        // If there is no context or no network, an error with code -1 is published without reading
        // the response.
        if (AppContextHolder.context != null && DeviceInfo.isNetworkAvailable(AppContextHolder.context!!)) {
            AuthRepository.initDataLoader()
            try {
                // A 200 or 201 is success if it has a body, or if it has no body because the
                // request method is HEAD.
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
                    // An absent error body becomes "". JSONObject rejects that with JSONException,
                    // caught below.
                    val errorBody = wishlistCartFuture.errorBody()?.string() ?: ""
                    val mJObject = JSONObject(errorBody.toString())
                    val error = ApiClientRegistry.gson.fromJson(
                        mJObject.toString(), FdkError::class.java
                    )
                    error.d(wishlistCartFuture.code())
                    error.c(mJObject.toString())
                    withContext(Dispatchers.Main) {
                        updateWishlistUiState(
                            uiState = UIState.UIStateIdle.getUIState(appResponse = null, error)
                        )
                    }
                }
            } catch (e: JSONException) {
                // This handler sits ahead of the generic Exception handler so that JSON failures
                // carry the exception class name as errorType.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = "Something went wrong",
                        code = 500,
                        errorType = e.javaClass.canonicalName
                    )
                    updateWishlistUiState(
                        uiState = UIState.UIStateIdle.getUIState(appResponse = null, error)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    val error = FdkError(
                        message = e.message,
                        code = 500
                    )
                    updateWishlistUiState(
                        uiState = UIState.UIStateIdle.getUIState(appResponse = null, error)
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                val error = FdkError(
                    message = "Please check your internet and try again",
                    code = -1
                )
                updateWishlistUiState(
                    uiState = UIState.UIStateIdle.getUIState(appResponse = null, error)
                )
            }
        }
    }
