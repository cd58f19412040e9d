/*
 * Callback for a wishlist removal result that reports a Product Removed from Wishlist event with
 * the source search, the response's id and the product details fixed at construction.
 */
package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

class WishlistRemovedTracker(
    private val index: Int,
    private val brand: String,
    private val category: String,
    private val subCategory: String,
    private val subSubCategory: String,
    private val itemVariant: String
) : (FollowPostResponse?) -> Unit {
    override fun invoke(fp: FollowPostResponse?) {
        trackWishlistRemoved(fp)
    }

    /**
     * Sends the same fields in the same order as the add tracker, so only the event name tells the
     * two apart.
     */
    fun trackWishlistRemoved(fp: FollowPostResponse?) {
        AnalyticsTracker.trackWishlistEvent(
            "search",
            fp?.id,
            "",
            index.toString(),
            brand,
            category,
            subCategory,
            subSubCategory,
            "1",
            itemVariant,
            "Product Removed from Wishlist"
        )
    }
}
