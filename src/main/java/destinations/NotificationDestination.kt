/*
 * Defines the notification destination, which carries a NavigationBean in its route under the key
 * navigationBean. buildRoute encodes the bean into notification/<encoded> with NavArgsSerializer.
 * argsFrom decodes the bean from the arrival bundle into NotificationArgs. Content passes the bean
 * to NotificationScreen, together with the main and cart view models, navigator and controller.
 * Its style is NavBeanRouteType, not the DefaultRouteType used by the home, login and hypertext
 * destinations.
 */
package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.navArgument
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import app.navtype.NavArgsSerializer
import com.ramcosta.composedestinations.navigation.require
import app.notification.NotificationScreen
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.createRoute
import ui.bottombar.NavBeanRouteType

object NotificationDestination : ArgDestination<NotificationDestination.NotificationArgs>() {
    override val baseRoute = "notification"
    /**
     * This destination keys its bean as navigationBean, not navBean. The pattern, arguments and
     * argsFrom must all use the same key.
     */
    override val route = baseRoute + "/{navigationBean}"
    override val style = NavBeanRouteType
    override val arguments = listOf(
        navArgument("navigationBean", NotificationNavBeanConfig)
    )
    override fun argsFrom(bundle: Bundle?): NotificationArgs {
        // A null result means nothing was decoded under navigationBean. Because the bean is
        // required, the code throws instead of showing a screen with no data.
        val navBeanValue = NavArgsSerializer.safeGet(bundle, "navigationBean")
        if (navBeanValue != null) {
            return NotificationArgs(navBean = navBeanValue)
        }
        else
            throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
    }
    fun buildRoute(navBean: NavigationBean): NavRoute {
        // Uses the same nav type as argsFrom, so the encoded bean decodes back on arrival.
        val navBeanValue = NavArgsSerializer.serializeValue(navBean)
        return createRoute("$baseRoute/$navBeanValue")
    }

    /**
     * Delegates to buildRoute, so a route built from args has the same shape as one built from a
     * bean.
     */
    override fun invoke(navArgs: NotificationArgs): NavRoute = buildRoute(navArgs.navBean)

    @Composable
    override fun ComposeScope<NotificationArgs>.Content() {
        val scopeHolder = buildDependencies()
        NotificationScreen(
            navigationBean = navArgs.navBean,
            mainViewModel = scopeHolder.require<MainViewModel>(),
            cartViewModel = scopeHolder.require<CartVM>(),
            navigator = navigator,
            navController = navController
        )

    }
    /**
     * The field is named navBean even though the route and bundle key is navigationBean. Equality
     * and hashCode use only the bean.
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
