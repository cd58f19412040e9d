/*
 * Handles a tap on a slot item's wishlist control. A user with no user id is sent to login and
 * nothing else happens. Otherwise isFollowing picks between fetchCartItemsByType with a
 * WishlistFollowCallback and removeFromWishlist with a WishlistRemoveTracker. Both receive the
 * same parent position and product fields. A SLOT_CLICK engagement with the slot and decision ids
 * is then submitted through the main view model.
 */
package app.bag.ui

import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import destinations.LoginDestination

class CartSlotClickHandler(
    private val model: MainViewModel,
    private val vm: CartVM,
    private val navigator: Navigator
) : (
    Boolean,
    String,
    Int,
    String,
    String,
    String,
    String,
    String,
    String,
    String,
    String,
    String,
    String,
    String
) -> Unit {
    override fun invoke(
        isFollowing: Boolean,
        type: String,
        parentPosition: Int,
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
        onSlotClick(
            isFollowing, type, parentPosition, offprice, price, name,
            attr1, attr2, attr3, decisionId, slotId, cat, brand, coupon
        )
    }

    private fun onSlotClick(
        isFollowing: Boolean,
        type: String,
        parentPosition: Int,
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
        // The user schema is read on every tap rather than at construction, so the current sign-in
        // state decides the branch.
        val userSchema = model.userSchemaValue.value
        // Users without a session are sent to login instead of changing the wishlist
        if (userSchema.userId.isNullOrEmpty()) {
            navigator.navigateToRoute(LoginDestination.route, false)
        } else {
            // A true flag takes the fetchCartItemsByType path, and false takes the
            // removeFromWishlist path.
            if (isFollowing) {
                vm.fetchCartItemsByType(
                    type,
                    parentPosition,
                    WishlistFollowCallback(
                        parentPosition, cat, name, brand, price, coupon
                    )
                )
            } else {
                vm.removeFromWishlist(
                    type,
                    parentPosition,
                    WishlistRemoveTracker(
                        parentPosition, cat, name, brand, price, coupon
                    )
                )
            }

            // The engagement is built only in the signed-in branch, so taps that go to login
            // submit none.
            val engagement = Engagement()
            engagement.type = "SLOT_CLICK"
            engagement.slotId = slotId
            engagement.decisionId = decisionId

            val dy = DyEngagement(listOf(engagement))
            model.submitEngagement(dy)
        }
    }
}
