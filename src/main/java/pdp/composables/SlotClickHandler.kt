/*
 * Handles a wishlist toggle on a slot. A guest is routed to login. A signed-in user's add or
 * remove goes through the cart view model, carrying an analytics callback, and the slot click is
 * then submitted as an engagement. Of the two nested trackers, the add tracker reports the slot's
 * own strings and the remove tracker reads every field from the page's product detail.
 */
package pdp.composables

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.catalog.FollowPostResponse
import com.sdk.application.catalog.ProductDetail
import destinations.LoginDestination

internal class SlotClickHandler(
    private val model: MainViewModel,
    private val cartVm: CartVM,
    private val navController: NavController,
    private val detail: ProductDetail
) : (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit {

    /**
     * Holds the slot's values so the wishlist-added event can be sent once the cart view model
     * calls back with the follow response.
     */
    class SlotWishlistAddTracker(
        private val position: Int,
        private val category: String,
        private val name: String,
        private val brand: String,
        private val price: String,
        private val coupon: String
    ) : (FollowPostResponse?, String?) -> Unit {
        override fun invoke(follow: FollowPostResponse?, rfWishlistSku: String?) {
            // Reports on the search screen, with productId carrying the slot position and quantity
            // fixed at one.
            AnalyticsTracker.trackWishlistEvent(
                screen = "search",
                wishlistId = follow?.id,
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

    /**
     * Callback for removal that takes only the follow response and builds the event from the
     * product detail.
     */
    class SlotWishlistRemoveTracker(
        private val product: ProductDetail,
        private val position: Int
    ) : (FollowPostResponse?) -> Unit {
        override fun invoke(follow: FollowPostResponse?) {
            // A null price is sent as the text "null", because toString is called on the nullable
            // value.
            AnalyticsTracker.trackWishlistEvent(
                screen = "product-(${product.name})",
                wishlistId = follow?.id,
                wishlistName = "",
                productId = position.toString(),
                category = product.categories?.firstOrNull()?.name,
                name = product.name,
                brand = product.brand?.name,
                price = product.price?.effective.toString(),
                quantity = "1",
                coupon = product.discount,
                event = "Product Removed from Wishlist"
            )
        }
    }

    /**
     * The fourteen arguments arrive in the order declared by the function type, so callers must
     * pass them positionally in that same order.
     */
    override fun invoke(
        isSave: Boolean,
        position: Int,
        type: String,
        offprice: String,
        price: String,
        name: String,
        attr1: String,
        attr2: String,
        attr3: String,
        decisionId: String,
        slotId: String,
        cat: String,
        brand: String,
        coupon: String
    ) {
        // A null or empty user id counts as signed out.
        val loginToken = model.userSchemaValue.value.userId
        // Guests are sent to login instead of changing the wishlist
        if (loginToken.isNullOrEmpty()) {
            navController.navigate(LoginDestination.route)
            // Returning here also skips the engagement, so guest clicks are never submitted.
            return
        }

        if (isSave) {
            // An add passes the slot type and position, with a tracker built from the slot's
            // category, name, brand, price and coupon.
            cartVm.fetchCartItemsByType(
                type,
                position,
                SlotWishlistAddTracker(position, cat, name, brand, price, coupon)
            )
        } else {
            // A removal reports the page's product name, brand and price rather than the slot's
            // strings.
            cartVm.removeFromWishlist(
                type,
                position,
                SlotWishlistRemoveTracker(detail, position)
            )
        }

        // This runs after either branch, so both saves and removals send a SLOT_CLICK with the
        // given slot and decision ids.
        val engagement = Engagement().apply {
            this.type = "SLOT_CLICK"
            this.slotId = slotId
            this.decisionId = decisionId
        }
        // The engagement is wrapped in a one-item list.
        val sendDyEngagement = DyEngagement(
            listOf(engagement)
        )
        model.submitEngagement(sendDyEngagement)
    }
}
