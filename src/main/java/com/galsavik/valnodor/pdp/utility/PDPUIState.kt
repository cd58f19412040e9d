package com.galsavik.valnodor.pdp.utility

import com.sdk.application.catalog.ProductDetail

/** The product page's state: the loaded product, or a message to show. */
sealed class PDPUIState {
    data object Empty : PDPUIState()
    data object Loading : PDPUIState()
    data class Success(val data: ProductDetail) : PDPUIState()
    data class Snack(val message: String) : PDPUIState()
    data class Error(val message: String) : PDPUIState()
}
