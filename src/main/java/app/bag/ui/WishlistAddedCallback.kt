/*
 * Sends a "Product Added to Wishlist" event through AnalyticsTracker.trackWishlistEvent. The
 * screen is fixed to "search", the quantity to "1" and the wishlist name to empty. The wishlist id
 * comes from the response and is null when the response is null. Each other field comes from a
 * constructor value.
 */
package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

class WishlistAddedCallback(
    private val index: Int,
    private val listId: String,
    private val listName: String,
    private val productCategory: String,
    private val productBrand: String,
    private val productPrice: String
) {
    fun onWishlistAdded(data: FollowPostResponse?, isChecked: String?) {
        AnalyticsTracker.trackWishlistEvent(
            screen = "search",
            wishlistId = data?.id,
            wishlistName = "",
            productId = index.toString(),
            category = listId,
            name = listName,
            brand = productCategory,
            price = productBrand,
            quantity = "1",
            coupon = productPrice,
            event = "Product Added to Wishlist",
        )
    }
}
