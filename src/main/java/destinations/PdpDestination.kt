package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.compose.ComposeScope
import app.navigation.NavArgsSerializer
import app.navigation.ScopeHolder
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import pdp.composables.MainPDPScreen
import ui.bottombar.NavBeanRouteType

object PdpDestination : ArgDestination<PdpDestination.PdpArgs>() {
    override val name = "pdp_screen"
    /**
     * The placeholder name must equal the navArgument key and the bundle key read in parseArgs.
     */
    override val routePattern = name + "/{navBean}"
    override val type = NavBeanRouteType
    override val arguments = listOf(
        navArgument("navBean", PdpNavBeanConfig)
    )
    override fun parseArgs(bundle: Bundle): PdpArgs {
        // Null means no bean arrived. The bean is mandatory, so parseArgs throws instead of
        // opening the screen without one.
        val navBeanValue = NavArgsSerializer.navType.get(bundle, "navBean") as NavigationBean?
        if (navBeanValue != null) {
            return PdpArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Encoded by the same nav type that parseArgs decodes with, so both sides agree on the
        // format.
        val navBeanValue = NavArgsSerializer.navType.serializeAsValue(value = navBean)
        return createRoute("$name/$navBeanValue")
    }

    @Composable
    override fun Content(scope: ComposeScope) {
        // The cast fails with ClassCastException if the provider is not a ScopeHolder.
        val scopeHolder = scope.scopeProvider as ScopeHolder
        MainPDPScreen(
            navBean = scope.args.navBean,
            mainVM = scopeHolder.resolve<MainViewModel>(),
            cartVM = scopeHolder.resolve<CartVM>(),
            onNavigate = scope.onNavigate,
            onBack = scope.onBack,
            onUp = scope.onUp
        )

    }
    /**
     * Two args are equal exactly when their beans are equal.
     */
    class PdpArgs(val navBean: NavigationBean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PdpArgs) return false
            if (this.navBean != other.navBean) return false
            return true
        }
        override fun hashCode(): Int {
            return navBean.hashCode()
        }

        override fun toString(): String {
            return "NavArgs(navBean=$navBean)"
        }
    }
}
