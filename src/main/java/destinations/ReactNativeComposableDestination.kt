package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import navargs.NavArgsSerializer
import react.ReactNativeComposable
import ui.bottombar.NavBeanRouteType

public object ReactNativeComposableDestination : ArgDestination<ReactNativeComposableDestination.NavArgs> {
    public override val destinationType: eq.c_2 = NavBeanRouteType
    public override val route: String = "react_native_screen"
    /**
     * The placeholder key must match arguments and decodeNavArgs, giving
     * "react_native_screen/{navigationBean}".
     */
    public override val routePattern: String = "$route/{$NAV_BEAN}"
    public override val arguments
        get() = listOf(
            j5.d_2.a(NAV_BEAN) { type = NavArgsSerializer.navType() }
        )

    private const val NAV_BEAN: String = "navigationBean"

    @Composable
    public override fun dq.b_2<NavArgs>.Content() {
        val dependencies = b()
        val navigationBean = f().navigationBean
        // Throws ClassCastException if the dependencies are not a cq.c_2.
        val container = dependencies as cq.c_2
        ReactNativeComposable(
            container.e(MainViewModel::class, false), container.e(CartVM::class, false)
        , navigationBean, g())
    }

    public data class NavArgs(
        public val navigationBean: NavigationBean,
    )

    /**
     * A missing argument throws rather than producing NavArgs without a bean.
     */
    public override fun decodeNavArgs(bundle: Bundle?): NavArgs {
        val navigationBean = NavArgsSerializer.navType().i(bundle, NAV_BEAN)
            ?: throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
        return NavArgs(navigationBean = navigationBean)
    }

    /**
     * Fills the routePattern placeholder using the same NavArgsSerializer type that decodeNavArgs
     * reads with.
     */
    public fun createRoute(navigationBean: NavigationBean): eq.f_2 =
        eq.i_2.a("$route/" + NavArgsSerializer.navType().m(navigationBean))
}
