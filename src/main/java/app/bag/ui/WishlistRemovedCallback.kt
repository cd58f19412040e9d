package app.bag.ui

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

class WishlistRemovedCallback(
    private val index: Int,
    private val listId: String,
    private val listName: String,
    private val productCategory: String,
    private val productBrand: String,
    private val productPrice: String
) {
    /**
     * This sends the same fields as the add callback under the removal label. Quantity stays "1",
     * and a null data gives a null productListSimId.
     */
    fun onWishlistRemoved(data: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            pageSource = "search",
            productListSimId = data?.a(),
            productListItemId = "",
            positionId = index.toString(),
            listId = listId,
            listName = listName,
            productCategory = productCategory,
            productBrand = productBrand,
            quantity = "1",
            productPrice = productPrice,
            wishlist = "Product Removed from Wishlist",
        )
    }
}
