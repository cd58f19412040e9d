package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.bag.ui.couponAndRewardScreen
import app.navigation.ScopeHolder
import app.navigation.compose.ComposeScope
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.RouteFactory
import ui.bottombar.DefaultRouteType

object CouponAndRewardScreenDestination : ArgDestination {
    private const val ROUTE = "coupon_bag_screen"

    override val route: String = ROUTE
    /**
     * The {navBean} placeholder must keep the same name as the argument below and the key read in
     * fromBundle, or the argument is not found.
     */
    override val routePattern: String = "$ROUTE/{navBean}"
    override val destinationType: NavRouteType = DefaultRouteType

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("navBean") { type = NavArgsSerializer.navType() }
        )

    @Composable
    override fun Content(scope: ComposeScope) {
        // These unchecked casts throw ClassCastException if the provider is not a ScopeHolder or
        // resolve returns another type.
        val provider = scope.provider() as ScopeHolder
        val args = scope.args<NavArgs>()
         couponAndRewardScreen(
            navBean = args.navBean,
            mainVM = provider.resolve(MainViewModel::class, false) as MainViewModel,
            cartVM = provider.resolve(CartVM::class, false) as CartVM,
            bagViewOrdersForLocalization = scope.navigator(),
            bagViewOrders = scope.navController(),
            bagViewAll = scope.backStackEntry()
        )
    }

    data class NavArgs(val navBean: NavigationBean)

    /**
     * A missing or null navBean throws here, so the screen never receives a null bean.
     */
    override fun fromBundle(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().get(bundle, "navBean") as NavigationBean?
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    /**
     * Produces "coupon_bag_screen/<serialized bean>", filling the {navBean} slot of routePattern.
     */
    fun createRoute(navBean: NavigationBean): NavRoute {
        val serialized = NavArgsSerializer.navType().serialize(navBean)
        return RouteFactory.createRoute("$ROUTE/$serialized")
    }
}
