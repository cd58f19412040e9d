/*
 * Defines the hypertext screen destination, which carries one required NavigationBean inside its
 * route. buildRoute encodes the bean into the path with NavArgsSerializer. On arrival, argsFrom
 * reads the bean back out of the bundle into HypertextArgs. Content then passes that bean to
 * HypertextScreen, along with the main view model, navigator, back stack entry and controller.
 * invoke turns an args object straight into a route.
 */
package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import app.navtype.NavArgsSerializer
import com.ramcosta.composedestinations.navigation.require
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import login.ui.HypertextScreen
import ui.bottombar.DefaultRouteType

object HypertextScreenDestination : ArgDestination<HypertextScreenDestination.HypertextArgs>() {
    override val baseRoute = "hypertext_screen"
    /**
     * The {navBean} placeholder must match the key in arguments and in argsFrom, or the value
     * never reaches the bundle.
     */
    override val route = baseRoute + "/{navBean}"
    override val style = DefaultRouteType
    override val arguments = listOf(
        navArgument("navBean", HypertextNavBeanConfig)
    )
    override fun argsFrom(bundle: Bundle?): HypertextArgs {
        // A null result means no bean could be read, and the code throws rather than open the
        // screen without one.
        val navBeanValue = NavArgsSerializer.safeGet(bundle, "navBean")
        if (navBeanValue != null) {
            return HypertextArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Serialized with the same nav type that argsFrom reads with, so the bean comes back
        // intact on arrival.
        val navBeanValue = NavArgsSerializer.serializeValue(navBean)
        // Example: a bean that encodes to X gives the route hypertext_screen/X, which matches the
        // pattern hypertext_screen/{navBean}.
        return createRoute("$baseRoute/$navBeanValue")
    }

    /**
     * Delegates to buildRoute, so routes built from args and routes built from a bean share one
     * format.
     */
    override fun invoke(navArgs: HypertextArgs): NavRoute = buildRoute(navArgs.navBean)

    @Composable
    override fun ComposeScope<HypertextArgs>.Content() {
        val scopeHolder = buildDependencies()
        // Unlike the home and login screens, this one also receives navBackStackEntry.
        HypertextScreen(
            navBean = navArgs.navBean,
            mainViewModel = scopeHolder.require<MainViewModel>(),
            navigator = navigator,
            navBackStackEntry = navBackStackEntry,
            navController = navController
        )

    }
    /**
     * Equality and hashCode depend only on navBean, so two args with equal beans are equal.
     * toString reports the name NavArgs rather than the class name.
     */
    class HypertextArgs(val navBean: NavigationBean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HypertextArgs) return false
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
