/*
 * Shows the bag's coupon and rewards row through couponAndRewards and connects its taps to
 * navigation and cart reloads. The row is clickable only while MainViewModel reports a logged-in
 * user. loadingFlag is state shared with the caller, and this code raises it for the length of a
 * coupon-removal reload.
 */
package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.sdk.application.cart.CartDetailResponse

class CouponSectionContent(
    private val response: CartDetailResponse?,
    private val coupons: List<CartViewContent>?,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator,
    private val cartVm: CartVM,
    private val loadingFlag: MutableState<Boolean>
) {
    @Composable
    fun Content(item: LazyItemScope) {
        app.bag.ui.couponAndRewards(
            data = response,
            clickable = mainViewModel.isLoggedIn.value,
            onClick = {
                val bean = NavigationBean().apply {
                    this.pageType = "coupon_bag_screen"
                    // If the cart response is null, the id falls back to an empty string.
                    this.id = response?.id ?: ""
                }
                app.valnodor.NavigationMapper.toRoute(bean)?.let { navigator.navigate(it) }
            },
            onRemoveCouponClick = {
                loadingFlag.value = true
                cartVm.loadItemById(response?.id ?: "") {
                    // The flag set true above is cleared only here, so if loadItemById never calls
                    // back, the loading state stays on.
                    loadingFlag.value = false
                }
            },
            cartViewContent = coupons,
            onRewardClick = {
                if (mainViewModel.isLoggedIn.value) {
                    val bean = NavigationBean().apply {
                        this.pageType = "rewards_boutique"
                    }
                    app.valnodor.NavigationMapper.toRoute(bean)?.let { navigator.navigate(it) }
                } else {
                    // A signed-out rewards tap goes to the login route string directly instead of
                    // going through NavigationMapper.
                    navigator.navigateToRoute(destinations.LoginDestination.route)
                }
            }
        )
    }
}
