package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import navargs.NavArgsSerializer
import ui.bottombar.DefaultRouteType
import search.SearchScreen

public object SearchScreenDestination : ArgDestination<SearchScreenDestination.NavArgs> {
    /**
     * Uses DefaultRouteType, unlike the scanner and React Native destinations, which use
     * NavBeanRouteType.
     */
    public override val destinationType: eq.c_2 = DefaultRouteType
    public override val route: String = "search"
    /**
     * Yields "search/{navBean}"; the key must match arguments, decodeNavArgs and createRoute.
     */
    public override val routePattern: String = "$route/{$NAV_BEAN}"
    public override val arguments
        get() = listOf(
            j5.d_2.a(NAV_BEAN) { type = NavArgsSerializer.navType() }
        )

    private const val NAV_BEAN: String = "navBean"

    @Composable
    public override fun dq.b_2<NavArgs>.Content() {
        val dependencies = b()
        val navBean = f().navBean
        // Throws ClassCastException if the dependencies are not a cq.c_2.
        val container = dependencies as cq.c_2
        SearchScreen(navBean,
            container.e(MainViewModel::class, false), container.e(CartVM::class, false)
        , d(), g())
    }

    public data class NavArgs(
        public val navBean: NavigationBean,
    )

    public override fun decodeNavArgs(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().i(bundle, NAV_BEAN)
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean = navBean)
    }

    /**
     * Appends the bean after "search/" using the same serializer type as decodeNavArgs.
     */
    public fun createRoute(navBean: NavigationBean): eq.f_2 =
        eq.i_2.a("$route/" + NavArgsSerializer.navType().m(navBean))
}
