/*
 * Runs on a slot click. Users without a user id are routed to login. Signed-in users get a CartVM
 * wishlist call (fetchCartItemsByType when isWishlisted is true, removeFromWishlist otherwise)
 * plus a SLOT_CLICK engagement carrying the slot and decision ids. Wishlist analytics are left to
 * the WishlistAddedCallback or WishlistRemovedCallback built here from the captured ProductDetail
 * and the click's index.
 */
package pdp.composables

import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.catalog.ProductDetail
import destinations.LoginDestination
import androidx.navigation.NavController

class SlotClickHandler2(
    private val mainViewModel: MainViewModel,
    private val cartVm: CartVM,
    private val navController: NavController,
    private val detail: ProductDetail,
) : (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit {

    override fun invoke(
        isWishlisted: Boolean, index: Int, type: String,
        offprice: String, price: String, name: String,
        attr1: String, attr2: String, attr3: String,
        decisionId: String, slotId: String, cat: String,
        brand: String, coupon: String,
    ) {
        val token = mainViewModel.userSchemaValue.value.userId

        // Returning early also skips the engagement, so only signed-in clicks are recorded.
        if (token.isNullOrEmpty()) {
            navController.navigate(LoginDestination.route)
            return
        }

        // Both branches pass the same type and index; only the CartVM method and the callback
        // class differ.
        if (isWishlisted) {
            cartVm.fetchCartItemsByType(
                type = type,
                id = index,
                onResponse = WishlistAddedCallback(detail, index)
            )
        } else {
            cartVm.removeFromWishlist(
                flags = type,
                index = index,
                callback = WishlistRemovedCallback(detail, index)
            )
        }

        // Record the click event
        val engagement = Engagement().apply {
            this.type = "SLOT_CLICK"
            this.slotId = slotId
            this.decisionId = decisionId
        }
        val requests = DyEngagement(
            engagements = listOf(engagement),
        )
        mainViewModel.submitEngagement(requests)
    }
}
