/*
 * Moves the selected cart item to the wishlist. It first clears the selection and the sheet flag,
 * then starts the request for a logged-in user or opens the login route otherwise. Any exception
 * is logged rather than rethrown.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ExceptionLogger
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.CartProductInfo
import destinations.LoginDestination

class RemoveFromBagAction(
    private val selection: Pair<CartProductInfo, Number>,
    private val selectedItem: MutableState<Pair<CartProductInfo, Number>?>,
    private val sheetOpen: MutableState<Boolean>,
    private val mainViewModel: MainViewModel,
    private val cartVm: CartVM,
    private val navigator: Navigator,
    private val busy: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        try {
            val productInfo: CartProductInfo = selection.first
            // The selection captured in the constructor stays usable after this state is cleared,
            // and clearing it hides the remove sheet.
            selectedItem.value = null
            sheetOpen.value = false
            RtssLog.logDebugTagged(
                "wishlist-status+ message",
                "${mainViewModel.isLoggedIn.value} value is loggin"
            )
            if (mainViewModel.isLoggedIn.value){
                // setFlag is called with true here and with false in WishlistMoveResult once the
                // reply arrives. A missing uid is sent as 0.
                setFlag(busy,true)
                cartVm.fetchCartItemsByType("products", productInfo?.product?.uid?:0, WishlistMoveResult(productInfo,cartVm,selection,selectedItem,busy))
            }else {
                navigator.navigateToDirection(LoginDestination.buildRoute())
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
