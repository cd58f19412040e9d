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

class WishlistSectionItem(
    private val vm: CartVM,
    private val sections: Sections,
    private val navigator: Navigator,
    private val model: MainViewModel,
    private val navController: NavController
) {
    @Composable
    fun composeWishlistSection(
        scope: LazyItemScope
    ) {
        // Remembered per navigator so recomposition hands PlotDy the same onItemClick. The third
        // argument is unused here.
        val onProductClick: (String, String, String) -> Unit = remember(navigator) {
            { title, slug, _ ->
                CdnConfig.sessionToken = slug
                // The session token is set from the slug first, then the product page route is
                // built from the title alone.
                val pdpNav = NavigationBean().apply {
                    pageType = "pdp_screen"
                    navigationTitle = title
                }
                // Nothing happens if no route maps to the page type.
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
                    // The add and remove paths call different CartVM methods. Each sends its
                    // analytics event only once its callback fires, regardless of the success
                    // value.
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

                    // Tracked for every wishlist toggle by a signed-in user. It is sent
                    // immediately, before the add or remove callback returns.
                    val engagement = Engagement()
                    engagement.type = "SLOT_CLICK"
                    engagement.slotId = slotId
                    engagement.decisionId = decisionId
                    val engList = listOf(engagement)
                    val eng = DyEngagement(engList)
                    model.submitEngagement(eng)

                } else {
                    // A missing token skips both the wishlist request and engagement tracking.
                    navigator.navigate(LoginDestination.buildRoute())

                }

            }, navigator = navigator,
            model = model, openAppRoute = { url, label ->
                handleNavigationUrl(url, navigator, navController, label)
            }, onItemClick = onProductClick
        )

    }
}
