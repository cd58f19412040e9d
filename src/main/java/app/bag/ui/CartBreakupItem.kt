/*
 * Renders the cart's price summary as one lazy-list item. It then shows the disclaimer from the
 * first content entry when that disclaimer's visibility is true.
 */
package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.bag.models.CartViewContent
import com.sdk.application.cart.CartDetailResponse

class CartBreakupItem(
    private val response: CartDetailResponse,
    private val contents: List<CartViewContent>?,
    private val index: Int
) {

    @Composable
    fun LazyItemScope.renderItem() {

        val displayBreakups = response.breakupValues?.display
        // Only the first content entry is used. A null or empty list passes null and an empty
        // heading.
        val contentItem = contents?.firstOrNull()

        priceSummary(
            displayBreakups,
            index,
            contentItem,
            contentItem?.headingValue ?: "",
            response.breakupValues?.loyaltyPoints,
            response.appliedPromoDetails
        )

        if (contents?.firstOrNull()?.disclaimer?.visibility == true) {
            contents?.firstOrNull()?.disclaimer?.let {
                disclaimerUi(disclaimer = it)
            }
        }
    }
}
