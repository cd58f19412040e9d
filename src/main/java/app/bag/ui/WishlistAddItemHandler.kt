package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

internal class WishlistAddItemHandler(
    private val position: Int,
    private val category: String,
    private val productName: String,
    private val brand: String,
    private val price: String,
    private val coupon: String,
) : (FollowPostResponse?) -> Unit {
    /**
     * Same event as WishlistAddResultHandler, for the one-argument callback; a null itemResponse
     * still logs, passing null for the wishlist id.
     */
    override fun invoke(itemResponse: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            "search",
            itemResponse?.id,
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
