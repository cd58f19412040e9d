package destinations

import androidx.compose.runtime.Composable
import app.compose.ComposeScope
import app.homedashboard.HomeDashboard
import app.navigation.ScopeHolder
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.HomeDashboardVM
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import ui.bottombar.DefaultRouteType

object HomeDestination : ComposeDestination() {
    override val name = "home"
    /**
     * buildRoute returns this object, so the route must stay equal to the plain name.
     */
    override val route = name
    override val type = DefaultRouteType

    // Takes no arguments, so the destination is its own route
    fun buildRoute(): NavRoute = this

    @Composable
    override fun Content(scope: ComposeScope) {
        // Throws ClassCastException if the provider is not a ScopeHolder. All three view models
        // resolve from it.
        val scopeHolder = scope.scopeProvider as ScopeHolder
        HomeDashboard(
            viewModel = scopeHolder.resolve<MainViewModel>(),
            cVM = scopeHolder.resolve<CartVM>(),
            onNavigate = scope.onNavigate,
            openDrawer = scope.onUp,
            viewModel1 = scopeHolder.resolve<HomeDashboardVM>()
        )

    }
}
