/*
 * Registers the beauty deals screen under the fixed route "beauty-deals" with no arguments.
 * Content resolves MainViewModel and CartVM by type and hands them, with the navigator and nav
 * controller, to BeautyDealsScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import login.ui.BeautyDealsScreen
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import destinations2.NavRouteType
import ui.bottombar.NavBeanRouteType

public object BeautyDealsDestination : ComposeDestination() {
  override val route: String = "beauty-deals"
  override val style: NavRouteType = NavBeanRouteType

  @Composable
  public override fun ComposeScope<Unit>.Content() {
    val scopeProvider = buildDependencies()
    val scopeViewModel: MainViewModel = scopeProvider.require()
    val cartVM: CartVM = scopeProvider.require()
    BeautyDealsScreen(scopeViewModel, cartVM, navigator, navController)
  }

  /**
   * The object is already a complete route, so it is returned as is.
   */
  public fun createRoute(): NavRoute {
    return this
  }
}
