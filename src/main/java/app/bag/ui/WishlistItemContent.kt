/*
 * Shows a dynamic-content slot block for a lazy list row by handing the cart, section and
 * view-model dependencies and three callbacks to PLPScreenComposable.PlotDy. Slot clicks first
 * check for a user id. Without one they route to login. With one they call CartVM to add or remove
 * the product, each call reporting a wishlist analytics event, and then submit a SLOT_CLICK
 * engagement through MainViewModel. Product and listing opens only set up navigation, and the
 * product path also writes the slug into the shared CdnConfig.sessionToken.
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

class WishlistItemContent(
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
                    // An empty or null userId stops the whole click here, so no cart call,
                    // analytics event or engagement is produced for a signed-out user.
                    navigator.navigate(LoginDestination.buildRoute())
                } else {
                    // Checked and unchecked take different CartVM calls. Each reports its
                    // matching wishlist event from its own callback.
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
                    // The engagement does not depend on isChecked or on either callback's
                    // response, so adding and removing both send exactly one SLOT_CLICK event.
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
                        // The route is built from the page type and title alone. The slug is
                        // passed only through the global CdnConfig.sessionToken written just
                        // before, and the third argument is discarded.
                        this.pageType = "pdp_screen"
                        // A null result from NavigationMapper.toRoute means bean?.let does nothing
                        // and the tap produces no navigation.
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
