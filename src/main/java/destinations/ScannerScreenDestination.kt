package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import navargs.NavArgsSerializer
import ui.bottombar.NavBeanRouteType
import app.scanner.ui.ScannerScreen

public object ScannerScreenDestination : ArgDestination<ScannerScreenDestination.NavArgs> {
    public override val destinationType: eq.c_2 = NavBeanRouteType
    public override val route: String = "qr_scanner_screen"
    /**
     * The key here is "navBean", not "navigationBean"; it gives "qr_scanner_screen/{navBean}" and
     * must match arguments and decodeNavArgs.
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
        // Throws ClassCastException when the dependencies are another type.
        val container = dependencies as cq.c_2
        // Arguments are positional; the bean comes first here, unlike ReactNativeComposable.
        ScannerScreen(navBean,
            container.e(MainViewModel::class, false), container.e(CartVM::class, false)
        , d(), g())
    }

    public data class NavArgs(
        public val navBean: NavigationBean,
    )

    /**
     * Throws when no bean is found, so NavArgs never exists without one.
     */
    public override fun decodeNavArgs(bundle: Bundle?): NavArgs {
        val navBean = NavArgsSerializer.navType().i(bundle, NAV_BEAN)
            ?: throw RuntimeException("'navBean' argument is mandatory, but was not present!")
        return NavArgs(navBean = navBean)
    }

    public fun createRoute(navBean: NavigationBean): eq.f_2 =
        eq.i_2.a("$route/" + NavArgsSerializer.navType().m(navBean))
}
