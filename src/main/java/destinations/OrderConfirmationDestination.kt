package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.checkout.ui.OrderConfirmationScreen
import app.navigation.ScopeHolder
import app.navtype.NavArgsSerializer
import app.scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.toNavRoute
import ui.bottombar.NavBeanRouteType

internal object OrderConfirmationDestination : ArgsDestination<OrderConfirmationDestination.NavArgs> {
    override val route: String = "orders_confirmation"
    /**
     * The placeholder name must match the navArgument name and the key read in argsFrom. If they
     * differ, the bean is never found.
     */
    override val routePattern: String = "$route/{navigationBean}"
    override val category: NavRouteType = NavBeanRouteType

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("navigationBean") {
                // The same serializer encodes the bean in invoke and decodes it here, so the two
                // must stay paired.
                type = NavArgsSerializer.instance
            }
        )

    data class NavArgs(val navigationBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {

        // Throws ClassCastException if the scope provider returns anything other than a
        // ScopeHolder.
        val sh = scopeProvider() as ScopeHolder

        OrderConfirmationScreen(
            navigationBean = navArgs.navigationBean,
            navigator = navigator,
            mainViewModel = sh.get(MainViewModel::class, false),
            cartVM = sh.get(CartVM::class, false),
            route = navRoute
        )

    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // When safeGet yields null, this fails fast instead of opening the screen without its
        // bean.
        val navigationBean = NavArgsSerializer.instance.safeGet(bundle, "navigationBean")
            ?: throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
        return NavArgs(navigationBean)
    }

    // Route to this screen with the bean serialized into the path.
    operator fun invoke(navigationBean: NavigationBean): NavRoute =
        "$route/${NavArgsSerializer.instance.serializeValue(navigationBean)}".toNavRoute()
}
