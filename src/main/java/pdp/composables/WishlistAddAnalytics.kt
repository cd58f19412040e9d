/*
 * Sends a product-added-to-wishlist analytics event when a follow response arrives. Category,
 * name, brand, price and discount come from the product, and the wishlist id comes from the
 * response.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

class WishlistAddAnalytics(
    private val wishlistProduct: ProductDetail,
    private val positionId: Int,
) : (FollowPostResponse?, String?) -> Unit {
    override fun invoke(follow: FollowPostResponse?, sku: String?) {
        // productId carries the position number and quantity is always one. A null price is sent
        // as the text "null".
        AnalyticsTracker.trackWishlistEvent(
            screen = "product-(${wishlistProduct.name})",
            wishlistId = follow?.id,
            wishlistName = "",
            productId = positionId.toString(),
            category = wishlistProduct.categories?.firstOrNull()?.name,
            name = wishlistProduct.name,
            brand = wishlistProduct.brand?.name,
            price = wishlistProduct.price?.effective.toString(),
            quantity = "1",
            coupon = wishlistProduct.discount,
            event = "Product Added to Wishlist")
    }
}
