package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

/**
 * Reports a product-page wishlist removal with the same fields as the add event. Quantity is
 * always one and the SKU is sent empty.
 */
class WishlistRemoveAnalytics(
    private val wishlistRemoveProduct: ProductDetail,
    private val positionId: Int,
) : (FollowPostResponse?) -> Unit {
    /**
     * The product id is null when the response is null. A missing price is sent as the text
     * "null".
     */
    override fun invoke(follow: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            pageName = "product-(${wishlistRemoveProduct.k()})",
            productId = follow?.a(),
            productSku = "",
            positionId = positionId.toString(),
            category = wishlistRemoveProduct.c()?.firstOrNull()?.b(),
            product = wishlistRemoveProduct.k(),
            brand = wishlistRemoveProduct.b()?.b(),
            price = wishlistRemoveProduct.l()?.a().toString(),
            quantity = "1",
            couponCode = wishlistRemoveProduct.g(),
            eventName = "Product Removed from Wishlist",
        )
    }
}
