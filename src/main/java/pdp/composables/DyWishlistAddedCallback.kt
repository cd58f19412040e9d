/*
 * Logs a "Product Added to Wishlist" analytics event when the wishlist response arrives, combining
 * the response id with fields from the ProductDetail and index captured at construction.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

class DyWishlistAddedCallback(
    private val detail: ProductDetail,
    private val index: Int,
) : (FollowPostResponse?, String?) -> Unit {

    /**
     * A null response logs a null id, and a product with no categories logs a null category.
     */
    override fun invoke(wishlistResponse: FollowPostResponse?, itemIndex: String?) {
        // Quantity is always "1". A missing detail.price value is logged as the string "null".
        AnalyticsTracker.trackWishlistEvent(
            "product-(${detail.name})",
            wishlistResponse?.id,
            "",
            index.toString(),
            detail.categories?.firstOrNull()?.name,
            detail.name,
            detail.brand?.name,
            detail.price?.effective.toString(),
            "1",
            detail.discount,
            "Product Added to Wishlist"
        )
    }
}
