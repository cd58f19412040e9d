/*
 * Represents order state as loading, a loaded OrderById, or an error message, so a when over it
 * can be exhaustive.
 */
package com.galsavik.valnodor.pdp

import androidx.annotation.Keep
import com.sdk.application.order.OrderById

@Keep
sealed class OrderUIState {
    object LoadingState : OrderUIState()
    data class Success(val data: OrderById) : OrderUIState()
    data class Error(val message: String) : OrderUIState()
}
