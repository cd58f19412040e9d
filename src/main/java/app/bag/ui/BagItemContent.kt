/*
 * Shows a dynamic-content slot block inside a lazy list by passing the cart, section, navigation
 * and main view models to PLPScreenComposable.PlotDy, together with three callbacks. A slot click
 * from a signed-out user opens login. From a signed-in user it starts an add or remove wishlist
 * call and submits a SLOT_CLICK engagement. Opening a product writes the slug into CdnConfig
 * before a pdp_screen bean is mapped to a route. Opening a listing goes through
 * handleNavigationUrl with the held NavController.
 */
package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.plp.PLPScreenComposable
import com.galsavik.valnodor.ui.MainViewModel
import destinations.LoginDestination

class BagItemContent(
    private val cartVm: CartVM,
    private val sections: Sections,
    private val navigator: Navigator,
    private val mainViewModel: MainViewModel,
    private val navController: NavController
) {
    @Composable
    fun Content(item: LazyItemScope) {
        PLPScreenComposable.PlotDy(
            cartVM = cartVm,
            sections = sections,
            mainViewModel = mainViewModel,
            navigator = navigator,
            onSlotItemClick = { isChecked, productId, type, offprice, price, name, attr1, attr2, attr3, decisionId, slotId, cat, brand, coupon ->
                if ((mainViewModel.userSchemaValue.value).userId.isNullOrEmpty()) {
                    // A null or empty userId counts as signed out, so the user goes to login and
                    // neither the wishlist call nor the engagement runs.
                    navigator.navigate(LoginDestination.buildRoute())
                } else {
                    // isChecked picks which CartVM call runs. Each callback sends a matching
                    // wishlist event, with the product id as a string and quantity "1".
                    if (isChecked) {
                        cartVm.fetchCartItemsByType(
                            type, productId
                        ) { response, _ ->
                            AnalyticsTracker.trackWishlistEvent("search", response?.id, "", productId.toString(), cat, name, brand, price, "1", coupon, "Product Added to Wishlist")
                        }
                    } else {
                        cartVm.removeFromWishlist(type, productId) { response ->
                            AnalyticsTracker.trackWishlistEvent("search", response?.id, "", productId.toString(), cat, name, brand, price, "1", coupon, "Product Removed from Wishlist")
                        }
                    }
                    
                    // This is built on both the checked and unchecked paths, so every signed-in
                    // slot click reports one SLOT_CLICK engagement with the slot and decision ids
                    // from that click.
                    val engagement = Engagement().apply {
                        this.type = "SLOT_CLICK"
                        this.slotId = slotId
                        this.decisionId = decisionId
                    }
                    mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                }
            },
            onOpenPdpPage = { title, slug, _ ->
                com.galsavik.valnodor.utils.CdnConfig.sessionToken = slug
                val bean = app.valnodor.NavigationMapper.toRoute(
                    NavigationBean().apply {
                        // The bean carries only the page type and title. The slug reaches the
                        // product page through CdnConfig.sessionToken, set just above, and the
                        // third callback argument is ignored.
                        this.pageType = "pdp_screen"
                        // If NavigationMapper.toRoute returns null for this bean, the let block is
                        // skipped and nothing navigates.
                        this.navigationTitle = title
                    }
                )
                bean?.let { navigator.navigate(it) }
            },
            onOpenPLPPage = { url, label ->
                PLPScreenComposable.handleNavigationUrl(url, navigator, navController, label)
            }
        )
    }
}
