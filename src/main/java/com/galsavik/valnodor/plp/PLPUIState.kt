/*
 * Empty, or Success2 holding a listing; PLPScreen shows its empty-result content only on Success2.
 */
package com.galsavik.valnodor.plp

import com.sdk.application.catalog.ProductListingResponse

sealed class PLPUIState {
    object Empty : PLPUIState()
    data class Success2(val data: ProductListingResponse) : PLPUIState()
}
