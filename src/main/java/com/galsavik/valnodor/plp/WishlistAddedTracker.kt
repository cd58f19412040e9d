/*
 * Callback for a wishlist add result that reports a Product Added to Wishlist event with the
 * source search, the response's id and the product details fixed at construction.
 */
package com.galsavik.valnodor.plp

import analytics.AnalyticsTracker
import com.sdk.application.catalog.FollowPostResponse

class WishlistAddedTracker(
    private val index: Int,
    private val brand: String,
    private val category: String,
    private val subCategory: String,
    private val subSubCategory: String,
    private val itemVariant: String
) : (FollowPostResponse?, String?) -> Unit {
    override fun invoke(fp: FollowPostResponse?, msg: String?) {
        trackWishlistAdded(fp, msg);
    }

    /**
     * A null response sends a null id; the quantity is always "1" and the index is sent as its
     * decimal text, so 3 becomes "3".
     */
    fun trackWishlistAdded(fp: FollowPostResponse?, msg: String?) {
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
            "Product Added to Wishlist"
        )
    }
}
