package app.bag.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.plp.PLPScreenComposable.PlotDy
import com.galsavik.valnodor.plp.PLPScreenComposable.handleNavigationUrl
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import destinations.LoginDestination
import app.navigation.Navigator
import app.valnodor.NavigationMapper

/**
 * DY product section shown as a LazyColumn item of the bag screen.
 */

class BagSectionItem(
    private val vm: CartVM,
    private val sections: Sections,
    private val navigator: Navigator,
    private val model: MainViewModel,
    private val navController: NavController
) {
    @Composable
    fun composeBagSection(
        scope: LazyItemScope,
    ) {

        // Keyed on navigator so the same lambda survives recomposition and PlotDy gets a stable
        // onItemClick; a new navigator builds a new one. The third argument is ignored.
        val onProductClick: (String, String, String) -> Unit = remember(navigator) {
            { title, slug, _ ->
                CdnConfig.sessionToken = slug
                // The slug is stored in CdnConfig.sessionToken before this route is built, so
                // it is already set when the product page opens. The route itself carries only the
                // title.
                val pdpNav = NavigationBean().apply {
                    pageType = "pdp_screen"
                    navigationTitle = title
                }
                // When NavigationMapper.toRoute returns null the tap does nothing and nothing is shown.
                NavigationMapper.toRoute(pdpNav)?.let { destination ->
                    navigator.navigate(destination)
                }
            }
        }

        PlotDy(
            vm = vm,
            Section = sections,
            OnWishlistDY = { status, type, qty, offprice, price, name, attr1, attr2, attr3, decisionId, slotId, cat, brand, coupon ->
                val token = model.userSchemaValue.value.userId.orEmpty()
                val isLoggedIn = token.isNotEmpty()

                // Signed-out users are sent to login instead
                if (isLoggedIn) {
                    // true adds through fetchCartItemsByType and false removes through
                    // loadCartItems. The analytics event is sent from the callback whenever it
                    // runs, and the success flag is not checked.
                    if (status) {
                        //add
                        vm.fetchCartItemsByType(
                            type,
                            qty, onResponse = { model, success ->
                                AnalyticsTracker.trackWishlistEvent(
                                    screen = "search",
                                    wishlistId = model?.id,
                                    wishlistName = "",
                                    productId = qty.toString(),
                                    category = cat,
                                    name = name,
                                    brand = brand,
                                    price = price,
                                    quantity = "1",
                                    coupon = coupon,
                                    event = "Product Added to Wishlist"
                                )
                            })
                    } else {
                        //remove
                        vm.removeFromWishlist(type, qty, callback = {
                            AnalyticsTracker.trackWishlistEvent(
                                screen = "search",
                                wishlistId = it?.id,
                                wishlistName = "",
                                productId = qty.toString(),
                                category = cat,
                                name = name,
                                brand = brand,
                                price = price,
                                quantity = "1",
                                coupon = coupon,
                                event = "Product Removed from Wishlist"
                            )
                        })
                    }

                    // The SLOT_CLICK engagement is sent for both add and remove. It goes out right
                    // after the request starts, without waiting for the callback.
                    val engagement = Engagement()
                    engagement.type = "SLOT_CLICK"
                    engagement.slotId = slotId
                    engagement.decisionId = decisionId
                    val engList = listOf(engagement)
                    val eng = DyEngagement(engList)
                    model.submitEngagement(eng)

                } else {
                    // A null or empty token counts as signed out, so no wishlist call or
                    // engagement is sent.
                    navigator.navigate(LoginDestination.buildRoute())

                }

            }, navigator = navigator, model = model, openAppRoute = { url, label ->
                handleNavigationUrl(
                    url,
                    navigator,
                    navController, label
                )
            }, onItemClick = onProductClick
        )


    }
}
