package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

/**
 * Reports a product-page wishlist add. The page name embeds the product value, quantity is always
 * one and the SKU is sent empty.
 */
class WishlistAddAnalytics(
    private val wishlistProduct: ProductDetail,
    private val positionId: Int,
) : (FollowPostResponse?, String?) -> Unit {
    /**
     * The sku argument is ignored. A missing price is sent as the text "null".
     */
    override fun invoke(follow: FollowPostResponse?, sku: String?) {
        AnalyticsTracker.trackWishlistEvent(
            pageName = "product-(${wishlistProduct.k()})",
            productId = follow?.a(),
            productSku = "",
            positionId = positionId.toString(),
            category = wishlistProduct.c()?.firstOrNull()?.b(),
            product = wishlistProduct.k(),
            brand = wishlistProduct.b()?.b(),
            price = wishlistProduct.l()?.a().toString(),
            quantity = "1",
            couponCode = wishlistProduct.g(),
            eventName = "Product Added to Wishlist",
        )
    }
}
