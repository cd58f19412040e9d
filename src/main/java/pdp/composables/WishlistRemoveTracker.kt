package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

/**
 * Same event fields as WishlistAddTracker, but the event is tagged as a removal.
 */
internal class WishlistRemoveTracker(
    private val detail: ProductDetail,
    private val position: Int
) {

    fun trackWishlistRemove(followResponse: FollowPostResponse?) {
        // screenNum is fixed at "1" and pageNum is left empty, while boxNum carries the position.
        AnalyticsTracker.trackWishlistEvent(
            screenName = "product-(${detail.code})",
            zoneId = followResponse?.id,
            pageNum = "",
            boxNum = position.toString(),
            tileID = detail.categories?.firstOrNull()?.name,
            brand = detail.brand?.name,
            splasId = detail.code,
            price = detail.listingPrice?.effective.toString(),
            screenNum = "1",
            screenName_url = detail.productUrl,
            location = "Product Removed from Wishlist"
        )
    }
}
