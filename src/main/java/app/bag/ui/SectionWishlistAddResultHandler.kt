package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

internal class SectionWishlistAddResultHandler(
    private val position: Int,
    private val category: String,
    private val productName: String,
    private val brand: String,
    private val price: String,
    private val coupon: String,
) : (FollowPostResponse?, String?) -> Unit {
    /**
     * Logs the add-to-wishlist event on every callback, even when error is set; a null result
     * still logs, passing null for the wishlist id.
     */
    override fun invoke(result: FollowPostResponse?, error: String?) {
        AnalyticsTracker.trackWishlistEvent(
            "search",
            result?.id,
            "",
            position.toString(),
            category,
            productName,
            brand,
            price,
            "1",
            coupon,
            "Product Added to Wishlist",
        )
    }
}
