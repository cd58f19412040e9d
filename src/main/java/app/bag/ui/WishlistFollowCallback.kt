package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

/**
 * Logs the wishlist add event, with the list position reported as productId.
 */
class WishlistFollowCallback(
    private val position: Int,
    private val category: String,
    private val name: String,
    private val brand: String,
    private val price: String,
    private val coupon: String
) : (FollowPostResponse?, String?) -> Unit {

    override fun invoke(response: FollowPostResponse?, message: String?) {

        // The event always reports screen location "search", quantity "1" and an empty screen
        // name. wishlistId is null when the response is null.
        AnalyticsTracker.trackWishlistEvent(
            screen = "search",
            wishlistId = response?.id,
            wishlistName = "",
            productId = position.toString(),
            category = category,
            name = name,
            brand = brand,
            price = price,
            quantity = "1",
            coupon = coupon,
            event = "Product Added to Wishlist"
        )
    }
}
