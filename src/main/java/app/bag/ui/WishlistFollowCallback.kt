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
        // name. screenId is null when the response is null.
        AnalyticsTracker.trackWishlistEvent(
            screenLocation = "search",
            screenId = response?.a(),
            screenName = "".toString(),
            screenPosition = count.toString(),
            skuId = productId.toString(),
            skuName = productName.toString(),
            productBrand = brand.toString(),
            productCategory = category.toString(),
            productQuantity = "1",
            productVariant = variant.toString(),
            eventType = "Product Added to Wishlist"
        )
    }
}
