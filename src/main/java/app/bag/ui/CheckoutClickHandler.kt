/*
 * Click callback for checkout that wraps a CheckoutNavigationAction in ViewUtils.debounce, so
 * navigation and analytics run through that debounce.
 */
package app.bag.ui

import android.content.Context
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ViewUtils
import app.navigation.Navigator
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.GetAddressesResponse

class CheckoutClickHandler(
    private val response: CartDetailResponse?,
    private val model: MainViewModel,
    private val addresses: GetAddressesResponse?,
    private val vm: CartVM,
    private val navigator: Navigator,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        ViewUtils.debounce {
            // A fresh action is created per click, using the values this handler captured at
            // construction.
            CheckoutNavigationAction(
                response,
                model,
                addresses,
                vm,
                navigator,
                context
            ).invoke()
        }
    }
}
