/*
 * Reports a product being removed from the wishlist as one analytics event; its fields match the
 * add tracker's, and only the event name differs.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

internal class WishlistRemoveTracker(
    private val detail: ProductDetail,
    private val position: Int
) {

    fun trackWishlistRemove(followResponse: FollowPostResponse?) {
        // Price is the text form of the whole effective price object, and quantity is always "1".
        AnalyticsTracker.trackWishlistEvent(
            screen = "product-(${detail.name})",
            wishlistId = followResponse?.id,
            wishlistName = "",
            productId = position.toString(),
            category = detail.categories?.firstOrNull()?.name,
            name = detail.name,
            brand = detail.brand?.name,
            price = detail.price?.effective.toString(),
            quantity = "1",
            coupon = detail.discount,
            event = "Product Removed from Wishlist"
        )
    }
}
