/*
 * After a cart call completes, refreshes the order list, writes a fixed log entry and reloads the
 * bag items, whatever the success flag or response.
 */
package app.bag.ui

import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.cart.CartDetailResponse

class CartRefreshCallback(
    private val vm: CartVM
) : (Boolean, CartDetailResponse) -> Unit {
    override fun invoke(success: Boolean, cartResponse: CartDetailResponse) {
        vm.refreshOrderList()
        RtssLog.log("bag_apicall--", "5")
        vm.getBagItems()
    }
}
