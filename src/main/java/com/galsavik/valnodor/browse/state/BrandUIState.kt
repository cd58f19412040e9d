/*
 * Represents brand loading progress as Loading, Success with an untyped list, or Error with a
 * message.
 */
package com.galsavik.valnodor.browse.state

import androidx.annotation.Keep

@Keep
sealed class BrandUIState {
    object Loading : BrandUIState()
    data class Success(
        val data: List<*>
    ) : BrandUIState()

    data class Error(
        val message: String
    ) : BrandUIState()
}
