/*
 * Sends a "Product Added to Wishlist" analytics event when invoked, built from the held
 * ProductDetail and position; the string argument is not read.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

internal class PdpWishlistAddCallback(
    private val detail: ProductDetail,
    private val position: Int,
) : (FollowPostResponse?, String?) -> Unit {
    override fun invoke(postResponse: FollowPostResponse?, value: String?) {
        // productId carries the position as text, so position 3 becomes "3"; a null effective
        // price turns into the text "null".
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
            event = "Product Added to Wishlist"
        )
    }
}
