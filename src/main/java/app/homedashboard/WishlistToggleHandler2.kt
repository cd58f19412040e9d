/*
 * Toggles a product's wishlist state for a logged-in user, or sends a logged-out user to login.
 * When logged in, wishlised picks between fetchCartItemsByType with an add tracker and
 * removeFromWishlist with a remove tracker, and a SLOT_CLICK engagement is submitted. The trackers
 * are built from the variant id and product details, so analytics fire from CartVM's callback.
 */
package app.homedashboard

import androidx.navigation.NavController
import destinations.LoginDestination
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel

internal class WishlistToggleHandler2(
    private val mainViewModel: MainViewModel,
    private val cartVm: CartVM,
    private val navController: NavController,
) {
    fun toggleWishlist(
        wishlised: Boolean,
        type: String,
        variantId: Int,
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
        coupon: String,
    ) {
        // Reads the current login value at tap time.
        if (mainViewModel.isLoggedIn.value) {
            if (wishlised) {
                cartVm.fetchCartItemsByType(
                    type,
                    variantId,
                    WishlistAddCallback(variantId, cat, name, brand, price, coupon)::trackWishlistAdded,
                )
            } else {
                cartVm.removeFromWishlist(
                    type,
                    variantId,
                    WishlistRemoveCallback(variantId, cat, name, brand, price, coupon)::trackWishlistRemoved,
                )
            }

            // The engagement is sent for both add and remove, without waiting for the wishlist
            // call.
            val event = com.galsavik.valnodor.dy.Engagement().apply {
                this.type = "SLOT_CLICK"
                this.slotId = slotId
                this.decisionId = decisionId
            }
            mainViewModel.submitEngagement(DyEngagement(listOf(event)))
        } else {
            // No wishlist call or engagement happens here; navigation to login comes first, then
            // pageIndex is set to 3.
            navController.navigate(LoginDestination.route)
            mainViewModel.pageIndex.intValue = 3
        }
    }
}
