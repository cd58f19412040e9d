/*
 * Routes to the product list filter screen, passing one NavigationBean in the path under
 * plp_filter. invoke serializes the bean to form the route, and argsFrom recovers it from the
 * Bundle using the navBean key, throwing if it is missing. Content pulls MainViewModel and CartVM
 * from the scope built by buildDependencies and hands them, with the bean, navigator and back
 * stack data, to PlpFilter.
 */
package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import plp.filter.PlpFilter
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.createRoute
import ui.bottombar.NavBeanRouteType

internal object PlpFilterDestination : ArgDestination<PlpFilterDestination.NavArgs>() {
    override val baseRoute: String = "plp_filter"
    /**
     * navBean here must match the argument name below and the key in argsFrom.
     */
    override val route: String = "$baseRoute/{navBean}"
    override val style: NavRouteType = NavBeanRouteType
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("navBean") { type = NavArgsSerializer })

    data class NavArgs(val navBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {
        val scopeProvider = buildDependencies()
        val mainViewModel: MainViewModel = scopeProvider.require()
        val cartVM: CartVM = scopeProvider.require()
        // PlpFilter takes the view models before the bean, an order that differs from PLPScreen.
        PlpFilter(mainViewModel, cartVM, navArgs.navBean, navigator, navBackStackEntry, navController)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.safeGet(bundle, "navBean")
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    override fun invoke(navArgs: NavArgs): NavRoute = invoke(navArgs.navBean)

    /**
     * This is the form callers use. The NavArgs overload above delegates here.
     */
    operator fun invoke(navBean: NavigationBean): NavRoute =
        createRoute("$baseRoute/${NavArgsSerializer.serializeValue(navBean)}")
}
