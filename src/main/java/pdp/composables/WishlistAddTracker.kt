/*
 * Reports a product being added to the wishlist as one analytics event, built from the product
 * detail and the follow response's id, which is null when the response is null.
 */
package pdp.composables

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail

internal class WishlistAddTracker(
    private val detail: ProductDetail,
    private val position: Int
) {

    fun trackWishlistAdd(followResponse: FollowPostResponse?, header:String) {
        // productId carries the list position as text, not the product uid.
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
            event = "Product Added to Wishlist"
        )
    }
}
