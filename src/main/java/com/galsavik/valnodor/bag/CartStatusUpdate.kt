package com.galsavik.valnodor.bag

import androidx.compose.ui.graphics.Color
import com.galsavik.valnodor.R
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.utils.ViewUtils
import com.sdk.application.cart.AddCartDetailResponse
import kotlinx.coroutines.flow.update
import app.toast.ToastModel

class CartStatusUpdate(
    private val vm: CartVM,
    private val response: AddCartDetailResponse
) {
    operator fun invoke() {
        // The state is set to Success2(false) before the toast, whatever success holds.
        vm.cartUiState.update {
            CartUIState.Success2(false)
        }

        // The text is read from vm.addCartDetail, which AddCartCoroutine sets to response before
        // invoking this. It is empty when message is null.
        val callback = (vm.addCartDetail.value.message) ?: ""
        // Only true gives the green toast. False or null gives the red one.
        if (response.success == true) {
            ViewUtils.showToast(
                ToastModel(
                    status = "apiSuccess",
                    color = Color(0xFF007C5A),
                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = callback
                )
            )
        } else {
            ViewUtils.showToast(

                ToastModel(
                    status = "apiError",
                    color = Color(0xFFDD0031),
                    prefix = R.drawable.ic_sortfiltercloseicon.toString(),
                    message = callback
                )
            )
        }
    }
}
