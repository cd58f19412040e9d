package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.checkout.ui.OrderSummaryScreen
import app.navigation.ScopeHolder
import app.navtype.NavArgsSerializer
import app.scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.toNavRoute
import ui.bottombar.NavBeanRouteType

internal object OrderSummaryDestination : ArgsDestination<OrderSummaryDestination.NavArgs> {
    override val route: String = "order_summary_screen"
    /**
     * "navBean" appears in three places: this pattern, the navArgument name, and the argsFrom key.
     * Renaming one alone breaks argument lookup.
     */
    override val routePattern: String = "$route/{navBean}"
    override val category: NavRouteType = NavBeanRouteType

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("navBean") {
                // This must be the same serializer used by invoke, so the path segment decodes
                // back to a NavigationBean.
                type = NavArgsSerializer.instance
            }
        )

    data class NavArgs(val navBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {

        // The cast throws ClassCastException if the provider is not a ScopeHolder.
        val sh = scopeProvider() as ScopeHolder
        val mainViewModel: MainViewModel = sh.get(MainViewModel::class, false)
        val cartVM: CartVM = sh.get(CartVM::class, false)

        OrderSummaryScreen(
            navigationBean = navArgs.navBean,
            mainViewModel = mainViewModel,
            cartVM = cartVM,
            navigator = navigator,
            parentNavigator = parentNavigator,
            route = navRoute
        )

    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bean stops navigation here with a RuntimeException rather than reaching the
        // screen.
        val navBean = NavArgsSerializer.instance.safeGet(bundle, "navBean")
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    // Route to this screen with the bean serialized into the path.
    operator fun invoke(navBean: NavigationBean): NavRoute =
        "$route/${NavArgsSerializer.instance.serializeValue(navBean)}".toNavRoute()
}
