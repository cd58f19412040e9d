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
import plp.filter.FilterL2
import ui.bottombar.NavBeanRouteType

object FilterL2Destination : ArgDestination {
    private const val ROUTE = "plp_filter_l2"

    override val route: String = ROUTE
    /**
     * The {navBean} name here must match the navArgument name and the fromBundle key.
     */
    override val routePattern: String = "$ROUTE/{navBean}"
    override val destinationType: NavRouteType = NavBeanRouteType

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("navBean") { type = NavArgsSerializer.navType() }
        )

    @Composable
    override fun Content(scope: ComposeScope) {
        val provider = scope.provider() as ScopeHolder
        val args = scope.args<NavArgs>()
        // The arguments are passed by name, so their order need not follow the FilterL2 signature.
        // The names decide which scope value reaches which parameter.
        FilterL2(
            mainVM = provider.resolve(MainViewModel::class, false) as MainViewModel,
            cartVM = provider.resolve(CartVM::class, false) as CartVM,
            plpNavBean = args.navBean,
            onBack = scope.navController(),
            onApplyFilter = scope.backStackEntry(),
            onFilterApplied = scope.navigator()
        )
    }

    data class NavArgs(val navBean: NavigationBean)

    /**
     * This throws when navBean is absent or null, since NavArgs requires a non-null bean.
     */
    override fun fromBundle(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().get(bundle, "navBean") as NavigationBean?
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    /**
     * Produces "plp_filter_l2/<serialized bean>" for the {navBean} slot.
     */
    fun createRoute(navBean: NavigationBean): NavRoute {
        val serialized = NavArgsSerializer.navType().serialize(navBean)
        return RouteFactory.createRoute("$ROUTE/$serialized")
    }
}
