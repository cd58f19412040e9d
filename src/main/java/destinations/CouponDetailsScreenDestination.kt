package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.navigation.ScopeHolder
import app.navigation.compose.ComposeScope
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.RouteFactory
import pdp.composables.CouponDetailsScreen
import ui.bottombar.NavBeanRouteType

object CouponDetailsScreenDestination : ArgDestination {
    private const val ROUTE = "coupon_screen"

    override val route: String = ROUTE
    /**
     * The placeholder name, the navArgument name and the fromBundle key are all "navBean". Change
     * one and all three must change.
     */
    override val routePattern: String = "$ROUTE/{navBean}"
    override val destinationType: NavRouteType = NavBeanRouteType

    /**
     * This is a getter, so each read builds a new list and calls NavArgsSerializer.navType()
     * again.
     */
    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("navBean") { type = NavArgsSerializer.navType() }
        )

    @Composable
    override fun Content(scope: ComposeScope) {
        val provider = scope.provider() as ScopeHolder
        val args = scope.args<NavArgs>()
        CouponDetailsScreen(
            navBean = args.navBean,
            mainVM = provider.resolve(MainViewModel::class, false) as MainViewModel,
            cartVM = provider.resolve(CartVM::class, false) as CartVM,
            bagViewOrdersForLocalization = scope.navigator(),
            bagViewOrders = scope.navController(),
            bagViewAll = scope.backStackEntry()
        )
    }

    data class NavArgs(val navBean: NavigationBean)

    override fun fromBundle(bundle: Bundle?): NavArgs {
        /**
         * This fails fast when the bundle is null or lacks navBean, because NavArgs holds a
         * non-null bean.
         */
        val navBean = NavArgsSerializer.navType().get(bundle, "navBean") as NavigationBean?
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    /**
     * The serialized bean becomes the path segment after "coupon_screen/", matching routePattern.
     */
    fun createRoute(navBean: NavigationBean): NavRoute {
        val serialized = NavArgsSerializer.navType().serialize(navBean)
        return RouteFactory.createRoute("$ROUTE/$serialized")
    }
}
