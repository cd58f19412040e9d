/*
 * Resets home dashboard state, then refreshes the bag summary and loads products with the argument
 * "products", in that order.
 */
package app.homedashboard

import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM

internal class ProductRefreshAction(
    private val homeDashboardVM: HomeDashboardVM,
    private val cartVm: CartVM,
) {
    fun run() {
        homeDashboardVM.initState()
        cartVm.refreshBagSummary()
        cartVm.loadProducts("products")
    }
}
