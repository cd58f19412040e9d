package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

/**
 * Reports a wishlist add for the product shown at the given position.
 */
internal class WishlistAddTracker(
    private val detail: ProductDetail,
    private val position: Int
) {

    fun trackWishlistAdd(followResponse: FollowPostResponse?, header:String) {
        // price is the string form of the effective price object, or "null" when absent. zoneId is
        // null without a follow response.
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
            location = "Product Added to Wishlist"
        )
    }
}
