/*
 * Handles a product click inside a widget slot. Signed-out users are sent to login; for signed-in
 * users the item is added or removed through CartVM according to isAdd, and a SLOT_CLICK
 * engagement carrying slotId and decisionId is then submitted.
 */
package pdp.composables

import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.catalog.ProductDetail
import destinations.LoginDestination

internal class PdpSlotClickHandler(
    private val model: MainViewModel,
    private val cart: CartVM,
    private val navController: NavController,
    private val detail: ProductDetail,
) : (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit {
    override operator fun invoke(
        isAdd: Boolean,
        idx: Int,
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
        coupon: String,
    ) {
        // An empty userId is treated the same as a null one, so both lead to the login route.
        val uid = model.userSchemaValue.value.userId
        // Without a signed-in user, open the login screen instead.
        if (uid.isNullOrEmpty()) {
            navController.navigate(LoginDestination.route)
        } else {
            if (isAdd) {
                // Adding goes through fetchCartItemsByType and removing through
                // removeFromWishlist, both keyed by type and idx; each callback gets idx as the
                // position it reports.
                cart.fetchCartItemsByType(
                    type,
                    idx,
                    PdpWishlistAddCallback(
                        detail,
                        idx
                    )
                )
            } else {
                cart.removeFromWishlist(
                    type,
                    idx,
                    PdpWishlistRemoveCallback(
                        detail,
                        idx
                    )
                )
            }
            // Submitted right after the cart call is made, whichever branch ran; a login redirect
            // submits no engagement.
            model.submitEngagement(
                DyEngagement(
                    engagements = listOf(
                        Engagement(type = "SLOT_CLICK", slotId = slotId, decisionId = decisionId)
                    )
                )
            )
        }
    }
}
