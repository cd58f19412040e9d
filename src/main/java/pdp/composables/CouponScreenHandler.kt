/*
 * Opens the coupon screen: builds a NavigationBean with page type "coupon_screen", maps it to a
 * route, and navigates there.
 */
package pdp.composables

import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.data.NavigationBean

class CouponScreenHandler(
    private val navigator: Navigator
) : () -> Unit {

    override fun invoke() {
        val navigationBean = NavigationBean().apply { pageType = "coupon_screen" }
        val route = NavigationMapper.toRoute(navigationBean)

        // A null route from NavigationMapper means no navigation.
        route?.let { navigator.navigate(it) }
    }
}
