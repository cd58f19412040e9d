package destinations

import androidx.compose.runtime.Composable
import app.browse.compose.BrowseDashboard
import app.navigation.ScopeHolder
import scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import ui.bottombar.DefaultRouteType

public object BrowseDestination : ComposeDestination {
  private val route: String = "browse"

  /**
   * This must stay below route. Declared earlier, getRoute() would see an unset field during
   * object initialisation and the pattern would read "null".
   */
  private val routePattern: String = getRoute()

  private val style: NavRouteType = DefaultRouteType

  override fun getRoutePattern(): String {
    return routePattern
  }

  override fun getStyle(): NavRouteType {
    return style
  }

  @Composable
  public override fun ComposeScope.Content() {
    val scopeProvider: ScopeHolder = getScopeProvider() as ScopeHolder
    val navigator = getNavigator()
    val scopeViewModel: MainViewModel = scopeProvider.get(MainViewModel::class, false) as MainViewModel
    val cartVM: CartVM = scopeProvider.get(CartVM::class, false) as CartVM
    BrowseDashboard(navigator, scopeViewModel, cartVM)
  }

  override fun getRoute(): String {
    return route
  }

  /**
   * The object itself is returned as the route, since the pattern has no placeholders to fill.
   */
  public fun createRoute(): NavRoute {
    return this
  }
}
