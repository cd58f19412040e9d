package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.ScopeHolder
import app.navtype.NavArgsSerializer
import app.scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.plp.PLPScreen
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.toNavRoute
import ui.bottombar.DefaultRouteType

internal object PlpDestination : ArgsDestination<PlpDestination.NavArgs> {
    override val route: String = "plp_screen"
    /**
     * The "{navBean}" placeholder must match both the navArgument name below and the key in
     * argsFrom, or the argument resolves to nothing.
     */
    override val routePattern: String = "$route/{navBean}"
    override val category: NavRouteType = DefaultRouteType

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("navBean") {
                // The value is decoded with the same serializer that invoke uses to build the
                // path.
                type = NavArgsSerializer.instance
            }
        )

    data class NavArgs(val navBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {


        // The hard cast throws ClassCastException when the scope provider is not a ScopeHolder.
        val sh = scopeProvider() as ScopeHolder
        val mainViewModel: MainViewModel = sh.get(MainViewModel::class, false)
        val cartVM: CartVM = sh.get(CartVM::class, false)


        PLPScreen(
            navigationBean = navArgs.navBean,
            mainViewModel = mainViewModel,
            cartVM = cartVM,
            navigator = navigator,
            parentNavigator = parentNavigator,
            route = navRoute
        )


    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing argument fails immediately, so the screen always receives a non-null bean.
        val navBean = NavArgsSerializer.instance.safeGet(bundle, "navBean")
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    // Route to this screen with the bean serialized into the path.
    operator fun invoke(navBean: NavigationBean): NavRoute =
        "$route/${NavArgsSerializer.instance.serializeValue(navBean)}".toNavRoute()
}
