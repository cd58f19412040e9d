/*
 * Turns a finished UIState into a toast description and passes both to the callback. Success and
 * error states get a toast that shares one icon but differs in status and color. Loading and idle
 * states get a null toast. The callback runs in the caller's context, since no dispatcher switch
 * happens here.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import toast.ToastColors
import app.toast.ToastModel

internal class PostUiStateCoroutine(private val state: UIState<*>, private val callback: (UIState<*>, ToastModel?) -> Unit) {
    suspend fun invoke() {
        // The when is an expression without else, so a new UIState subtype needs a branch here.
        // Success text is fixed whatever the payload, while error text comes from state.message.
        val toast = when (state) {
            is UIState.SuccessState<*> -> ToastModel(
                status = "apiSuccess",
                color = Color(ToastColors.SUCCESS_COLOR.color),
                prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                message = "Address removed successfully"
            )
            is UIState.ErrorState<*> -> ToastModel(
                status = "apiError",
                color = Color(ToastColors.ERROR_COLOR.color),
                prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                message = state.message
            )
            is UIState.LoadingState, is UIState.UIStateIdle -> null
        }
        callback(state, toast)
    }
}
