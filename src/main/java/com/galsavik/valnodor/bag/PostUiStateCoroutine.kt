package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.toArgb
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import toast.ToastColors
import app.toast.ToastModel

/**
 * Maps the state to a toast and calls the callback exactly once. Loading yields a null toast.
 */
internal class PostUiStateCoroutine(private val state: UIState, private val callback: (UIState, ToastModel?) -> Unit) {
    suspend fun invoke() {
        // Used as an expression without else, so each new UIState subtype needs a case here.
        val toast = when (state) {
            is UIState.SuccessState -> ToastModel(
                tag = "apiSuccess",
                color = ToastColors.SUCCESS_COLOR.color.toArgb(),
                drawableId = R.drawable.ic_sortfiltercloseicon.toString(),
                message = "Address removed successfully"
            )
            is UIState.ErrorState -> ToastModel(
                tag = "apiError",
                color = ToastColors.ERROR_COLOR.color.toArgb(),
                drawableId = R.drawable.ic_sortfiltercloseicon.toString(),
                message = state.getMessage()
            )
            is UIState.LoadingState -> null
        }
        callback(state, toast)
    }
}
