/*
 * Registers the browse dashboard under the fixed route "browse" with no arguments. Content
 * resolves MainViewModel and CartVM by type and gives them, with the navigator, to
 * BrowseDashboard.
 */
package destinations

import androidx.compose.runtime.Composable
import app.browse.compose.BrowseDashboard
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import destinations2.NavRouteType
import ui.bottombar.DefaultRouteType

public object BrowseDestination : ComposeDestination() {
  override val route: String = "browse"
  override val style: NavRouteType = DefaultRouteType

  @Composable
  public override fun ComposeScope<Unit>.Content() {
    val scopeProvider = buildDependencies()
    val scopeViewModel: MainViewModel = scopeProvider.require()
    val cartVM: CartVM = scopeProvider.require()
    BrowseDashboard(navigator, scopeViewModel, cartVM)
  }

  /**
   * There are no arguments to encode, so the object itself is the route.
   */
  public fun createRoute(): NavRoute {
    return this
  }
}
