/*
 * Publishes a bag UI state and, on success, copies cart details into the pincode, cart count,
 * bagUpdating flag and page value, then loads home products for the joined product uids.
 */
package com.galsavik.valnodor.bag

import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse
import kotlinx.coroutines.flow.update

internal fun CartVM.updateCartDetailState(uiState: UIState<*>) {
        bagUiState.update {
        uiState
    }
        if (uiState is UIState.SuccessState) {
            // Throws ClassCastException if a success state holds anything other than
            // CartDetailResponse.
            val responseData = (uiState.data as CartDetailResponse)
            getPincode().value = responseData.id ?: ""
            // Null quantities count as 0, and a null item list gives 0.
            getCartCount().intValue = responseData.items?.sumOf {
                it.quantity ?: 0
            } ?: 0
            bagUpdating = responseData.breakupValues?.loyaltyPoints?.isApplied ?: false

            RtssLog.log("EmptyBAG", " isToCall called ")


            // Items with uids 12, null and 7 give "12,,7". A null item list gives an empty string.
            setPageValue(responseData.items?.joinToString(",") {
                (it.product?.uid ?: "").toString()
            } ?: "")
            loadHomeProducts(getPageValue())
        }

    }
