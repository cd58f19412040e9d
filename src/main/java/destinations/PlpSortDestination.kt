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
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.toNavRoute
import plp.filter.plpSort
import ui.bottombar.NavBeanRouteType

internal object PlpSortDestination : ArgsDestination<PlpSortDestination.NavArgs> {
    override val route: String = "plp_sort"
    /**
     * "{navBean}" must stay identical to the navArgument name and the argsFrom key, or the bean
     * cannot be looked up.
     */
    override val routePattern: String = "$route/{navBean}"
    override val category: NavRouteType = NavBeanRouteType

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("navBean") {
                // The same serializer writes the bean into the route in invoke and reads it back
                // here.
                type = NavArgsSerializer.instance
            }
        )

    data class NavArgs(val navBean: NavigationBean)

    @Composable
    override fun ComposeScope<NavArgs>.Content() {

        // The cast fails with ClassCastException for any provider that is not a ScopeHolder.
        val sh = scopeProvider() as ScopeHolder
        val mainViewModel: MainViewModel = sh.get(MainViewModel::class, false)
        val cartVM: CartVM = sh.get(CartVM::class, false)

        plpSort(
            mainViewModel = mainViewModel,
            cartVM = cartVM,
            navigationBean = navArgs.navBean,
            navigator = navigator,
            parentNavigator = parentNavigator,
            route = navRoute
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // When no bean is present, navigation stops here rather than opening the sort screen with
        // null.
        val navBean = NavArgsSerializer.instance.safeGet(bundle, "navBean")
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean)
    }

    // Route to this screen with the bean serialized into the path.
    operator fun invoke(navBean: NavigationBean): NavRoute =
        "$route/${NavArgsSerializer.instance.serializeValue(navBean)}".toNavRoute()
}
