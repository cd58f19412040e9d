/*
 * Toggles a product's wishlist state for a logged-in user. Adding goes through
 * fetchCartItemsByType and removing through removeFromWishlist. Each reports a wishlist analytics
 * event from its callback, using the returned id. The SLOT_CLICK engagement is submitted right
 * after the request starts, without waiting for either callback.
 */
package app.homedashboard

import analytics.AnalyticsTracker
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import destinations.LoginDestination

/** Adds or removes a product to the wishlist; when not logged in navigates to [LoginDestination]. */
internal class WishlistToggleHandler(
    private val model: MainViewModel,
    private val vm: CartVM,
    private val navController: NavController
) : (Boolean, String, Int, String, String, String, String, String, String, String, String, String, String, String) -> Unit {
    /**
     * Both events use the fixed source "search", quantity "1" and an empty cart field, so only the
     * message text tells an add from a remove.
     */
    override fun invoke(
        addToWishlist: Boolean, type: String, skuId: Int, offprice: String, price: String,
        name: String, attr1: String, attr2: String, attr3: String,
        decisionId: String, slotId: String, cat: String,
        brand: String, coupon: String
    ) {
        // Logged-out users go to login and send no engagement.
        if (model.isLoggedIn.value) {
            if (addToWishlist) {
                // The event is sent whatever the error argument holds; a null res gives a null id.
                vm.fetchCartItemsByType(type, skuId) { res, error ->
                    AnalyticsTracker.trackWishlistEvent(
                        "search", res?.id, "", skuId.toString(), cat, name,
                        brand, price, "1", coupon, "Product Added to Wishlist"
                    )
                }
            } else {
                // This callback receives only the result, and a null result likewise reports a
                // null id.
                vm.removeFromWishlist(type, skuId) { res ->
                    AnalyticsTracker.trackWishlistEvent(
                        "search", res?.id, "", skuId.toString(), cat, name,
                        brand, price, "1", coupon, "Product Removed from Wishlist"
                    )
                }
            }
            val engagement = Engagement()
            engagement.type = "SLOT_CLICK"
            engagement.slotId = slotId
            engagement.decisionId = decisionId

            val engagementModel = DyEngagement(listOf(engagement))
            this.model.submitEngagement(engagementModel)
        } else {
            // No wishlist request or analytics event is made on this path.
            navController.navigate(LoginDestination.route)
        }
    }
}
