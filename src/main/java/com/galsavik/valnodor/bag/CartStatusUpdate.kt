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
        // The state is set to Success2(false) before the toast, whatever c() returns.
        vm.cartUiState.update {
            CartUIState.Success2(false)
        }

        // The text is read from vm.addCartDetail, which AddCartCoroutine sets to response before
        // invoking this. It is empty when b() is null.
        val callback = (vm.addCartDetail.value.b()) ?: ""
        // Only true gives the green toast. False or null gives the red one.
        if (response.c() == true) {
            ViewUtils.showToast(
                ToastModel(
                    toastContent = "apiSuccess",
                    colorCode=Color(0xFF007C5A),
                    startIcon =R.drawable.ic_sortfiltercloseicon.toString(),
                    contentText=callback
                )
            )
        } else {
            ViewUtils.showToast(

                ToastModel(
                    toastContent = "apiError",
                    colorCode=Color(0xFFDD0031),
                    startIcon =R.drawable.ic_sortfiltercloseicon.toString(),
                    contentText=callback
                )
            )
        }
    }
}
