/*
 * Handles a slot click by first reading the signed-in state from MainViewModel's UserSchema. A
 * user with a non-empty userId gets a CartVM wishlist call and then a SLOT_CLICK engagement;
 * anyone else is sent to login through the NavController. An add is logged through
 * WishlistAddResultHandler and a removal through ListWishlistRemoveItemHandler, each capturing the
 * slot position and product fields for CartVM's callback.
 */
package app.bag.ui

import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.user.UserSchema
import destinations.LoginDestination

internal class SlotClickHandler(
    private val mainViewModel: MainViewModel,
    private val cartVm: CartVM,
    private val navController: NavController,
) : (
        Boolean,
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
        String,
        String,
        ) -> Unit {
    override fun invoke(
        isModal: Boolean,
        slotPosition: Int,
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
        val userDetails = mainViewModel.userSchemaValue.value
        // userSchemaValue must hold a UserSchema here; a null or other value makes the cast throw.
        val token = (userDetails as UserSchema).userId
        // Signed-in users get the cart action; everyone else is sent to login
        if (!token.isNullOrEmpty()) {
            // isModal true adds through fetchCartItemsByType, whose handler takes a result and an
            // error string; false removes through removeFromWishlist, whose handler takes only the
            // response.
            if (isModal) {
                // slotPosition is passed to CartVM and also captured by the handler, which logs it
                // as text, so position 0 becomes "0".
                cartVm.fetchCartItemsByType(
                    type,
                    slotPosition,
                    WishlistAddResultHandler(
                        position = slotPosition,
                        category = cat,
                        productName = name,
                        brand = brand,
                        price = price,
                        coupon = coupon,
                    ),
                )
            } else {
                cartVm.removeFromWishlist(
                    type,
                    slotPosition,
                    ListWishlistRemoveItemHandler(
                        position = slotPosition,
                        category = cat,
                        productName = name,
                        brand = brand,
                        price = price,
                        coupon = coupon,
                    ),
                )
            }
            // Reached after either CartVM call, whatever that call's outcome, so each signed-in
            // click submits exactly one engagement with this click's slotId and decisionId.
            val engagement = Engagement().apply {
                this.type = "SLOT_CLICK"
                this.slotId = slotId
                this.decisionId = decisionId
            }
            // The engagement is wrapped in a one-element list.
            val dyEngagement = DyEngagement(listOf(engagement))
            mainViewModel.submitEngagement(dyEngagement)
        } else {
            // Navigates by the plain route string on the NavController, unlike
            // SectionSlotClickHandler, which uses Navigator with buildRoute.
            navController.navigate(LoginDestination.route)
        }
    }
}
