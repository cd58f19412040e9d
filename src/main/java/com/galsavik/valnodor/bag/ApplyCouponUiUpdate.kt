/*
 * Turns a coupon result or error into one UI state and publishes it to the bag UI state flow. It
 * then hands the same state to the caller and, on failure only, shows a red toast with the error
 * message.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import app.http.TypedValue2
import app.toast.ToastModel
import com.galsavik.valnodor.R
import com.galsavik.valnodor.utils.UIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.common.FdkError
import kotlinx.coroutines.flow.update

class ApplyCouponUiUpdate(
    private val result: TypedValue2<*>?,
    private val error: FdkError?,
    private val vm: CartVM,
    private val callback: (UIState<*>) -> Unit
) {
    operator fun invoke() {
        val uiState = UIState.UIStateIdle.getUIState<Any>(result, error)
        // The flow is updated before the callback, so the published state is already in place when
        // the callback sees it.
        vm.bagUiState.update { uiState }
        callback.invoke(uiState)
        // A missing result shows the toast even when error is also null, in which case the message
        // is empty.
        if (result == null)
            ViewUtils.showToast(
                ToastModel(
                    status = "apiError",
                    color = Color(0xFFDD0031),
                    // The icon is handed over as the drawable id in string form
                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = error?.message ?: "",
                )
            )
    }
}
