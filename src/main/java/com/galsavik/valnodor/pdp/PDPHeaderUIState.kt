/*
 * Product page header state: still loading, or loaded with a PDPConfiguration; it has no error
 * case.
 */
package com.galsavik.valnodor.pdp

import androidx.annotation.Keep
import com.galsavik.valnodor.pdp.models.PDPConfiguration

@Keep
sealed class PDPHeaderUIState {
    object PDPHeaderLoadingState : PDPHeaderUIState()
    data class Success(val data: PDPConfiguration) : PDPHeaderUIState()
}
