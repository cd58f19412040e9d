package app.homedashboard

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

/**
 * Holds the product details given at call time, so the wishlist response callback can report them.
 */
internal class WishlistRemoveCallback(
    private val productId: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val coupon: String,
) {
    /**
     * Sends the same fields as WishlistAddCallback; only the event name differs.
     */
    fun trackWishlistRemoved(res: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            screenName = "search",
            id = res?.a(),
            advanced = "",
            isDirect = productId.toString(),
            value1 = category,
            value2 = name,
            value3 = brand,
            value4 = price,
            value5 = "1",
            value6 = coupon,
            eventName = "Product Removed from Wishlist",
        )
    }
}
