/*
 * Mirrors the add callback but reports "Product Removed from Wishlist", and it takes only the
 * response, whose id becomes wishlistId.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

internal class PdpWishlistRemoveCallback(
    private val detail: ProductDetail,
    private val position: Int,
) : (FollowPostResponse?) -> Unit {
    override fun invoke(postResponse: FollowPostResponse?) {
        // category is the first category's name, or null when there are no categories; quantity is
        // always "1".
        AnalyticsTracker.trackWishlistEvent(
            screen = "product-(${detail.uid})",
            wishlistId = postResponse?.id,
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
