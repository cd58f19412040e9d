package destinations

import androidx.compose.runtime.Composable
import app.navigation.ScopeHolder
import scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import deals.BeautyDealsRoute
import ui.bottombar.NavBeanRouteType

object BeautyDealsDestination : ComposeDestination {
  private val route: String = "beauty-deals"
  /**
   * This must stay below route. Declared earlier, getRoute() would see an unset field during
   * object initialisation and the pattern would read "null".
   */
  private val routePattern: String = getRoute()
  private val style: NavRouteType = NavBeanRouteType

  override fun getRoutePattern(): String {
    return routePattern
  }

  override fun getStyle(): NavRouteType {
    return style
  }

  @Composable
  override fun ComposeScope.Content() {
    val scopeProvider: ScopeHolder = getScopeProvider() as ScopeHolder
    val scopeViewModel: MainViewModel = scopeProvider.get(MainViewModel::class, false) as MainViewModel
    val cartVM: CartVM = scopeProvider.get(CartVM::class, false) as CartVM
    BeautyDealsRoute(scopeViewModel, cartVM, getNavigator(),
        getNavController())
  }

  override fun getRoute(): String {
    return route
  }

  /**
   * The object itself is returned as the route, since the pattern has no placeholders to fill.
   */
  fun createRoute(): NavRoute {
    return this
  }
}
