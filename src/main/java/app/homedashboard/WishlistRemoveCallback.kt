/*
 * Sends a "Product Removed from Wishlist" analytics event on the search screen with the same
 * fields as WishlistAddCallback. It takes only the response, so its reference fits a one-argument
 * callback; a null response gives a null wishlistId.
 */
package app.homedashboard

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

internal class WishlistRemoveCallback(
    private val productId: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val coupon: String,
) {
    fun trackWishlistRemoved(res: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            screen = "search",
            wishlistId = res?.id,
            wishlistName = "",
            productId = productId.toString(),
            category = category,
            name = name,
            brand = brand,
            price = price,
            quantity = "1",
            coupon = coupon,
            event = "Product Removed from Wishlist",
        )
    }
}
