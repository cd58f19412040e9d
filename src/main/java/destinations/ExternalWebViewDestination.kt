/*
 * Registers a web view destination whose route "external/{navigationBean}" carries one serialized
 * NavigationBean. createRoute encodes the bean into the path, and invoke goes through it. argsFrom
 * decodes the bean with the same NavArgsSerializer type that arguments declares. Content passes
 * the bean, the back stack entry, the controllers and the two view models resolved from
 * buildDependencies to CommonWebViewScreen.
 */
package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.psp.CommonWebViewScreen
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

object ExternalWebViewDestination : ArgDestination<ExternalWebViewDestination.NavArgs>() {
    override val baseRoute: String = "external"
    /**
     * The placeholder name must match the key in arguments and in argsFrom, or the bean is never
     * found in the bundle.
     */
    override val route: String = "$baseRoute/{navigationBean}"
    override val style: NavRouteType = NavBeanRouteType
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("navigationBean") { type = NavArgsSerializer })

    data class NavArgs(val navigationBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {
        val scopeProvider = buildDependencies()
        val mainViewModel: MainViewModel = scopeProvider.require()
        val cartVM: CartVM = scopeProvider.require()
        CommonWebViewScreen(navArgs.navigationBean, navBackStackEntry, navController, mainViewModel, cartVM, navigator)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // The elvis throw makes a missing bean fail at once instead of building NavArgs with null.
        val navigationBean = NavArgsSerializer.safeGet(bundle, "navigationBean")
            ?: throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
        return NavArgs(navigationBean)
    }

    override fun invoke(navArgs: NavArgs): NavRoute = createRoute(navArgs.navigationBean)

    /**
     * For example, a bean that serializes to S gives the route "external/S", which the registered
     * nav type parses back.
     */
    fun createRoute(navigationBean: NavigationBean): NavRoute =
        createRoute("$baseRoute/${NavArgsSerializer.serializeValue(navigationBean)}")
}
