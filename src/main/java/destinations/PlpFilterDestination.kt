package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.ScopeHolder
import app.navtype.NavArgsSerializer
import app.scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.toNavRoute
import plp.filter.PlpFilter
import ui.bottombar.NavBeanRouteType

internal object PlpFilterDestination : ArgsDestination<PlpFilterDestination.NavArgs> {
    override val route: String = "plp_filter"
    /**
     * The placeholder name is tied to the navArgument name and the argsFrom key. All three must
     * change together.
     */
    override val routePattern: String = "$route/{navBean}"
    override val category: NavRouteType = NavBeanRouteType

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("navBean") {
                // Pairs with serializeValue in invoke. A different serializer here would fail to
                // decode the path segment.
                type = NavArgsSerializer.instance
            }
        )

    data class NavArgs(val navBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {
        // Throws ClassCastException if scopeProvider() returns something other than a ScopeHolder.
        val sh = scopeProvider() as ScopeHolder
        val mainViewModel: MainViewModel = sh.get(MainViewModel::class, false)
        val cartVM: CartVM = sh.get(CartVM::class, false)

        PlpFilter(
            mainViewModel = mainViewModel,
            cartVM = cartVM,
            navigationBean = navArgs.navBean,
            navigator = navigator,
            parentNavigator = parentNavigator,
            route = navRoute
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null result aborts with a RuntimeException, which keeps NavArgs.navBean non-null.
        val navBean = NavArgsSerializer.instance.safeGet(bundle, "navBean")
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    // Route to this screen with the bean serialized into the path.
    operator fun invoke(navBean: NavigationBean): NavRoute =
        "$route/${NavArgsSerializer.instance.serializeValue(navBean)}".toNavRoute()
}
