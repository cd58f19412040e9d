package com.galsavik.valnodor.bag

import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse
import kotlinx.coroutines.flow.update

internal fun CartVM.updateCartDetailState(uiState: UIState) {
        _bagUiState.update {
        uiState
    }
        // Only SuccessState data is read; every other state just replaces _bagUiState.
        if (uiState is UIState.SuccessState) {
            val responseData = ((uiState as UIState.SuccessState).data as CartDetailResponse)
            pincode = responseData.f() ?: ""
            // Null n() values count as 0, and a null g() gives 0.
            cartCount.setCount(responseData.g()?.sumOf {
                it.n() ?: 0
            } ?: 0)
            setBagUpdating(
                responseData.b()?.b()?.d() ?: false
            )

            RtssLog.log("EmptyBAG", " isToCall called ")


            // For example, entries yielding "a" and "b" join to "a,b".
            pageValue = responseData.g()?.joinToString(",") {
                (it.k()?.h() ?: "").toString()
            } ?: ""
            loadHomeProducts(pageValue ?: "")
        }

    }
