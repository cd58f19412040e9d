/*
 * Sends a "Product Added to Wishlist" analytics event on the search screen. Product details come
 * from the constructor; res only supplies wishlistId, which is null when res is null. Quantity is
 * fixed at "1" and the wishlist name is empty.
 */
package app.homedashboard

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

internal class WishlistAddCallback(
    private val productId: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val coupon: String,
) {
    fun trackWishlistAdded(res: FollowPostResponse?, source: String?) {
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
            event = "Product Added to Wishlist",
        )
    }
}
