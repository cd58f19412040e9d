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
import pdp.composables.FullScreenYoutubePlayer
import ui.bottombar.NavBeanRouteType

object FullScreenYoutubePlayerDestination : ArgDestination {
    private const val ROUTE = "youtube_screen"

    override val route: String = ROUTE
    /**
     * This destination uses the key "navigationBean", not "navBean". The placeholder, the
     * navArgument name, the fromBundle key and the error text all use it, so they must change
     * together.
     */
    override val routePattern: String = "$ROUTE/{navigationBean}"
    override val destinationType: NavRouteType = NavBeanRouteType

    override val arguments: List<androidx.navigation.NamedNavArgument>
        get() = listOf(
            androidx.navigation.navArgument("navigationBean") { type = NavArgsSerializer.navType() }
        )

    @Composable
    override fun Content(scope: ComposeScope) {
        // This cast and the view-model casts below throw ClassCastException on a type mismatch.
        val provider = scope.provider() as ScopeHolder
        val args = scope.args<NavArgs>()
         FullScreenYoutubePlayer(
            navBean = args.navigationBean,
            mainVM = provider.resolve(MainViewModel::class, false) as MainViewModel,
            cartVM = provider.resolve(CartVM::class, false) as CartVM,
            bagViewOrdersForLocalization = scope.navigator(),
            bagViewOrders = scope.navController(),
            bagViewAll = scope.backStackEntry()
        )
    }

    data class NavArgs(val navigationBean: NavigationBean)

    /**
     * The local is named navBean, but the bundle key read here is "navigationBean".
     */
    override fun fromBundle(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().get(bundle, "navigationBean") as NavigationBean?
            ?: throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    /**
     * Produces "youtube_screen/<serialized bean>", which fills {navigationBean}.
     */
    fun createRoute(navigationBean: NavigationBean): NavRoute {
        val serialized = NavArgsSerializer.navType().serialize(navigationBean)
        return RouteFactory.createRoute("$ROUTE/$serialized")
    }
}
