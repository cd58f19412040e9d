package com.galsavik.valnodor.utils

import androidx.annotation.Keep
import com.sdk.common.FdkError

@Keep
sealed class UIState<out T> {
    data class Success<out T>(val data: T) : UIState<T>()
    data class Error(val message: String) : UIState<Nothing>()
    data object Loading : UIState<Nothing>()

    /**
     * A null response or payload gives an Error carrying the FdkError message, or "Error" when
     * that is null.
     */
    fun <T : Any>getUIState(response: br.f_2<T>?, error: FdkError?):UIState<T>{
        return response?.a()?.let {
            Success(it)
        } ?: kotlin.run {
            Error(error?.a()?:"Error")
        }
    }
}
