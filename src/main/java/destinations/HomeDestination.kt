/*
 * Registers the argument-free "home" destination and shows the home dashboard there. Content
 * builds the dependency holder and fetches three view models from it by type. It passes them, with
 * the navigator and nav controller from the scope, to HomeDashboard.
 */
package destinations

import androidx.compose.runtime.Composable
import app.homedashboard.HomeDashboard
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import ui.bottombar.DefaultRouteType

object HomeDestination : ComposeDestination() {
    /**
     * A fixed string with no placeholders, so navigating here needs no argument encoding.
     */
    override val route = "home"
    override val style = DefaultRouteType

    // Takes no arguments, so the destination is its own route
    fun buildRoute(): NavRoute = this

    @Composable
    override fun ComposeScope<Unit>.Content() {
        // All three view models resolve from the nav host's dependencies.
        val scopeHolder = buildDependencies()
        HomeDashboard(
            mainViewModel = scopeHolder.require<MainViewModel>(),
            cartVM = scopeHolder.require<CartVM>(),
            navigator = navigator,
            navController = navController,
            homeVM = scopeHolder.require<HomeDashboardVM>()
        )

    }
}
