/*
 * Applies an add-to-cart outcome on the main thread. A response is stored in the view model, the
 * cart badge count is recomputed from it, and a green or red toast shows its message. An error
 * alone only shows a red toast. Both paths then reset the legacy cart UI state.
 */
package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import app.toast.ToastModel
import com.galsavik.valnodor.R
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.AddCartDetailResponse
import com.sdk.common.FdkError
import kotlinx.coroutines.flow.update

/**
 * Only one of response and error is expected to be non-null, matching how AddToCartCoroutine
 * passes them.
 */
class AddToCartUiUpdate(
    private val response: AddCartDetailResponse?,
    private val error: FdkError?,
    private val vm: CartVM
) {
    operator fun invoke() {
        if (response != null) {
            vm.addCartDetail.value = response
            RtssLog.log("cart-status",response.toString())
            // The count is the sum of item quantities, with missing ones counted as 0. For
            // example, quantities 2, null and 3 give 5, and a missing cart or item list gives 0.
            vm.getCartCount().intValue = vm.addCartDetail.value.cart?.items?.sumOf { it.quantity ?: 0 } ?: 0
            // A null success flag is treated like false, so the error toast shows the server
            // message.
            if (response.success == true) {
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiSuccess",
                        color = Color(0xFF007C5A),
                        // The icon is handed over as the drawable id in string form
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = vm.addCartDetail.value.message ?: "",
                    )
                )
            } else {
                ViewUtils.showToast(
                    ToastModel(
                        status = "apiError",
                        color = Color(0xFFDD0031),
                        icon = R.drawable.ic_sortfiltercloseicon.toString(),
                        message = vm.addCartDetail.value.message ?: "",
                    )
                )
            }
        } else {
            ViewUtils.showToast(
                ToastModel(
                    status = "apiError",
                    color = Color(0xFFDD0031),
                    icon = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = error?.message ?: "",
                )
            )
        }
        // Runs for success and failure alike, so the state always ends as Success2 with data
        // false.
        vm.legacyCartUiState.update {
            CartUIState.Success2(
                data = false
            )
        }
        PDPUIState.Error("Error")
    }
}
