package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.compose.ComposeScope
import app.navigation.NavArgsSerializer
import app.navigation.ScopeHolder
import app.notification.NotificationScreen
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import ui.bottombar.NavBeanRouteType

object NotificationDestination : ArgDestination<NotificationDestination.NotificationArgs>() {
    override val name = "notification"
    /**
     * This destination keys its bean as navigationBean, not navBean. The pattern, arguments and
     * parseArgs must all use the same key.
     */
    override val routePattern = name + "/{navigationBean}"
    override val type = NavBeanRouteType
    override val arguments = listOf(
        navArgument("navigationBean", NotificationNavBeanConfig)
    )
    override fun parseArgs(bundle: Bundle): NotificationArgs {
        // A missing value reads as null and triggers the exception below.
        val navBeanValue = NavArgsSerializer.navType.get(bundle, "navigationBean") as NavigationBean?
        if (navBeanValue != null) {
            return NotificationArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Uses the same nav type as parseArgs, so the encoded bean decodes back on arrival.
        val navBeanValue = NavArgsSerializer.navType.serializeAsValue(value = navBean)
        return createRoute("$name/$navBeanValue")
    }

    @Composable
    override fun Content(scope: ComposeScope) {
        // The cast throws ClassCastException if the provider is not a ScopeHolder.
        val scopeHolder = scope.scopeProvider as ScopeHolder
        NotificationScreen(
            navBean = scope.args.navBean,
            mainVM = scopeHolder.resolve<MainViewModel>(),
            cartVM = scopeHolder.resolve<CartVM>(),
            onNavigate = scope.onNavigate,
            onUp = scope.onUp
        )

    }
    /**
     * Equality and hash rest on navBean alone. toString labels it navigationBean to match the key.
     */
    class NotificationArgs(val navBean: NavigationBean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationArgs) return false
            if (this.navBean != other.navBean) return false
            return true
        }
        override fun hashCode(): Int {
            return navBean.hashCode()
        }

        override fun toString(): String {
            return "NavArgs(navigationBean=$navBean)"
        }
    }
}
