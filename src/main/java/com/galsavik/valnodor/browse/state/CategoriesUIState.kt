/*
 * Represents category loading as either Loading or Success holding a NavigationGetResponse.
 */
package com.galsavik.valnodor.browse.state

import androidx.annotation.Keep
import com.sdk.application.content.NavigationGetResponse

@Keep
sealed class CategoriesUIState  {
    object Loading : CategoriesUIState()
    data class Success(
        val data: NavigationGetResponse
    ) : CategoriesUIState()
}
