package app.homedashboard

import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM

/** Tells the dashboard and cart view models to reload. */
internal class RefreshDashboardAction(
    private val homeVM: HomeDashboardVM,
    private val cartVM: CartVM
) : () -> Unit {
    override fun invoke() {
        // Issues the dashboard refresh, the bag-summary refresh and the "products" load in that
        // order.
        homeVM.initState()
        cartVM.refreshBagSummary()
        cartVM.loadProducts("products")
    }
}
