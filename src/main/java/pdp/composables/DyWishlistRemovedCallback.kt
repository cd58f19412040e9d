package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

/**
 * Tracks a removal once the slot's wishlist request calls back. The logged index comes from the
 * constructor.
 */
class DyWishlistRemovedCallback(
    private val detail: ProductDetail,
    private val index: Int,
) : (FollowPostResponse?) -> Unit {

    override fun invoke(wishlistResponse: FollowPostResponse?) {
        // Quantity is always "1". A missing detail.l() value is logged as the string "null".
        AnalyticsTracker.trackWishlistEvent(
            "product-(${detail.k()})",
            wishlistResponse?.a(),
            "",
            index.toString(),
            detail.c()?.firstOrNull()?.b(),
            detail.k(),
            detail.b()?.b(),
            detail.l()?.a().toString(),
            "1",
            detail.g(),
            "Product Removed from Wishlist"
        )
    }
}
