package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

/**
 * Logs the wishlist add event, with count reported as the list position.
 */
class WishlistFollowCallback(
    private val count: Int,
    private val productId: String,
    private val productName: String,
    private val brand: String,
    private val category: String,
    private val variant: String
) : (FollowPostResponse?, String?) -> Unit {

    override fun invoke(response: FollowPostResponse?, message: String?) {

        // The event always reports screen location "search", quantity "1" and an empty screen
        // name. wishlistId is null when the response is null.
        AnalyticsTracker.trackWishlistEvent(
            screen = "search",
            wishlistId = response?.id,
            wishlistName = "".toString(),
            productId = count.toString(),
            category = productId.toString(),
            name = productName.toString(),
            brand = brand.toString(),
            price = category.toString(),
            quantity = "1",
            coupon = variant.toString(),
            event = "Product Added to Wishlist"
        )
    }
}
