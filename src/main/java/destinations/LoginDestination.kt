/*
 * Registers the argument-free destination on route "me" and shows the login screen there. Content
 * builds the dependency holder and fetches MainViewModel, CartVM and HomeDashboardVM by type. It
 * passes them with the navigator to LoginScreen; unlike the home destination, it hands over no nav
 * controller.
 */
package destinations

import androidx.compose.runtime.Composable
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import login.ui.LoginScreen
import ui.bottombar.DefaultRouteType

object LoginDestination : ComposeDestination() {
    override val route = "me"
    override val style = DefaultRouteType

    // Takes no arguments, so the destination is its own route
    fun buildRoute(): NavRoute = this

    @Composable
    override fun ComposeScope<Unit>.Content() {
        val scopeHolder = buildDependencies()
        LoginScreen(
            mainViewModel = scopeHolder.require<MainViewModel>(),
            navigator = navigator,
            cartVM = scopeHolder.require<CartVM>(),
            homeVM = scopeHolder.require<HomeDashboardVM>()
        )

    }
}
