package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.checkout.ui.DeliveryScreen
import app.navigation.ScopeHolder
import app.navigation.compose.ComposeScope
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.RouteFactory
import ui.bottombar.NavBeanRouteType

object DeliveryScreenDestination : ArgDestination {
    private const val ROUTE = "delivery_address_screen"

    override val route: String = ROUTE
    /**
     * Navigation matches the {navBean} segment to the argument declared below, and fromBundle
     * reads the same key. The three names must stay equal.
     */
    override val routePattern: String = "$ROUTE/{navBean}"
    override val destinationType: NavRouteType = NavBeanRouteType

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("navBean") { type = NavArgsSerializer.navType() }
        )

    @Composable
    override fun Content(scope: ComposeScope) {
        // These casts throw ClassCastException rather than returning null when the provider or a
        // resolved view model has an unexpected type.
        val provider = scope.provider() as ScopeHolder
        val args = scope.args<NavArgs>()
         DeliveryScreen(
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
     * There is no default bean. An absent or null navBean ends in a RuntimeException.
     */
    override fun fromBundle(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().get(bundle, "navBean") as NavigationBean?
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    /**
     * Gives "delivery_address_screen/<serialized bean>". Serialization must use the same navType
     * that arguments declares for parsing.
     */
    fun createRoute(navBean: NavigationBean): NavRoute {
        val serialized = NavArgsSerializer.navType().serialize(navBean)
        return RouteFactory.createRoute("$ROUTE/$serialized")
    }
}
