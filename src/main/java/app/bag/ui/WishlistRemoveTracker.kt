/*
 * Logs a "Product Removed from Wishlist" analytics event when a wishlist removal result arrives.
 * The event carries source "search", quantity "1", the stored product fields and the response id,
 * which is null when the response is null.
 */
package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

class WishlistRemoveTracker(
    private val position: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val coupon: String
) : (FollowPostResponse?) -> Unit {
    override fun invoke(response: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            "search", response?.id, "",
            position.toString(),
            category,
            name,
            brand,
            price, "1", coupon, "Product Removed from Wishlist"
        )
    }
}
