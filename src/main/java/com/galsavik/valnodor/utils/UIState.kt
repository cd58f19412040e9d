/*
 * Models a screen's idle, loading, success or error state, and maps a TypedValue2 response with an
 * FdkError into success or error.
 */
package com.galsavik.valnodor.utils

import androidx.annotation.Keep
import app.http.TypedValue2
import com.sdk.common.FdkError

@Keep
sealed class UIState<out T> {
    data class SuccessState<out T>(val data: T) : UIState<T>()
    data class ErrorState<out T>(val message: String) : UIState<T>()
    data object LoadingState : UIState<Nothing>()
    data object UIStateIdle : UIState<Nothing>()

    fun <T : Any>getUIState(appResponse: TypedValue2<out T?>?, error: FdkError?):UIState<T>{
        /**
         * A null response or value gives ErrorState, with the error's message or "Error".
         */
        return appResponse?.value?.let {
            SuccessState(it)
        } ?: kotlin.run {
            ErrorState(error?.message?:"Error")
        }
    }
}
