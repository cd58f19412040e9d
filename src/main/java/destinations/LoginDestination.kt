package destinations

import androidx.compose.runtime.Composable
import app.compose.ComposeScope
import app.navigation.ScopeHolder
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import login.ui.loginScreen
import ui.bottombar.DefaultRouteType

object LoginDestination : ComposeDestination() {
    /**
     * The route string is "me", so every route or link to this screen must use it.
     */
    override val name = "me"
    override val route = name
    override val type = DefaultRouteType

    // Takes no arguments, so the destination is its own route
    fun buildRoute(): NavRoute = this

    @Composable
    override fun Content(scope: ComposeScope) {
        // Throws ClassCastException unless the provider is a ScopeHolder.
        val scopeHolder = scope.scopeProvider as ScopeHolder
        loginScreen(
            viewModel = scopeHolder.resolve<MainViewModel>(),
            onNavigate = scope.onNavigate,
            cVM = scopeHolder.resolve<CartVM>(),
            viewModel1 = scopeHolder.resolve<HomeDashboardVM>()
        )

    }
}
