/*
 * Sends a product-removed-from-wishlist analytics event when a follow response arrives. Every
 * product field comes from the stored detail, and the wishlist id comes from the response. Unlike
 * the add callback, it takes no second argument.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

class WishlistRemoveAnalytics(
    private val wishlistRemoveProduct: ProductDetail,
    private val positionId: Int,
) : (FollowPostResponse?) -> Unit {
    override fun invoke(follow: FollowPostResponse?) {
        // productId carries the position number and quantity is always one. A null price becomes
        // the text "null" through toString.
        AnalyticsTracker.trackWishlistEvent(
            screen = "product-(${wishlistRemoveProduct.name})",
            wishlistId = follow?.id,
            wishlistName = "",
            productId = positionId.toString(),
            category = wishlistRemoveProduct.categories?.firstOrNull()?.name,
            name = wishlistRemoveProduct.name,
            brand = wishlistRemoveProduct.brand?.name,
            price = wishlistRemoveProduct.price?.effective.toString(),
            quantity = "1",
            coupon = wishlistRemoveProduct.discount,
            event = "Product Removed from Wishlist")
    }
}
