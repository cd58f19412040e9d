package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import app.navtype.NavArgsSerializer
import com.ramcosta.composedestinations.navigation.require
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import pdp.composables.MainPDPScreen
import ui.bottombar.NavBeanRouteType

object PdpDestination : ArgDestination<PdpDestination.PdpArgs>() {
    override val baseRoute = "pdp_screen"
    /**
     * The placeholder name must equal the navArgument key and the bundle key read in argsFrom.
     */
    override val route = baseRoute + "/{navBean}"
    override val style = NavBeanRouteType
    override val arguments = listOf(
        navArgument("navBean", PdpNavBeanConfig)
    )
    override fun argsFrom(bundle: Bundle?): PdpArgs {
        // Null means no bean arrived. The bean is mandatory, so argsFrom throws instead of
        // opening the screen without one.
        val navBeanValue = NavArgsSerializer.safeGet(bundle, "navBean")
        if (navBeanValue != null) {
            return PdpArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Encoded by the same nav type that argsFrom decodes with, so both sides agree on the
        // format.
        val navBeanValue = NavArgsSerializer.serializeValue(navBean)
        return createRoute("$baseRoute/$navBeanValue")
    }

    override fun invoke(navArgs: PdpArgs): NavRoute = buildRoute(navArgs.navBean)

    @Composable
    override fun ComposeScope<PdpArgs>.Content() {
        val scopeHolder = buildDependencies()
        MainPDPScreen(
            navBean = navArgs.navBean,
            mainViewModel = scopeHolder.require<MainViewModel>(),
            cartVM = scopeHolder.require<CartVM>(),
            navigator = navigator,
            navBackStackEntry = navBackStackEntry,
            navController = navController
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
