package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.compose.ComposeScope
import app.navigation.NavArgsSerializer
import app.navigation.ScopeHolder
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import login.ui.HypertextScreen
import ui.bottombar.DefaultRouteType

object HypertextScreenDestination : ArgDestination<HypertextScreenDestination.HypertextArgs>() {
    override val name = "hypertext_screen"
    /**
     * The {navBean} placeholder must match the key in arguments and in parseArgs, or the value
     * never reaches the bundle.
     */
    override val routePattern = name + "/{navBean}"
    override val type = DefaultRouteType
    override val arguments = listOf(
        navArgument("navBean", HypertextNavBeanConfig)
    )
    override fun parseArgs(bundle: Bundle): HypertextArgs {
        // A missing value reads as null and is rejected below rather than passed to the screen.
        val navBeanValue = NavArgsSerializer.navType.get(bundle, "navBean") as NavigationBean?
        if (navBeanValue != null) {
            return HypertextArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Serialized with the same nav type that parseArgs reads with, so the bean comes back
        // intact on arrival.
        val navBeanValue = NavArgsSerializer.navType.serializeAsValue(value = navBean)
        return createRoute("$name/$navBeanValue")
    }

    @Composable
    override fun Content(scope: ComposeScope) {
        val scopeHolder = scope.scopeProvider as ScopeHolder
        HypertextScreen(
            navBean = scope.args.navBean,
            mainVM = scopeHolder.resolve<MainViewModel>(),
            onNavigate = scope.onNavigate,
            onBack = scope.onBack,
            onUp = scope.onUp
        )

    }
    /**
     * Equality and hash depend only on navBean.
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
