package destinations

import bag.bagScreen
import app.navigation.ScopeHolder
import scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import ui.bottombar.DefaultRouteType
import androidx.compose.runtime.Composable

public object BagDestination : ComposeDestination {
  private val route: String = "bag"

  /**
   * This must stay below route. Declared earlier, getRoute() would see an unset field during
   * object initialisation.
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
    val scopeViewModel: MainViewModel = scopeProvider.get(MainViewModel::class, false) as MainViewModel
    val cartVM: CartVM = scopeProvider.get(CartVM::class, false) as CartVM
    bagScreen(scopeViewModel, getNavigator(), cartVM, getNavController())
  }

  override fun getRoute(): String {
    return route
  }

  /**
   * The object itself is returned as the route, since there are no arguments to encode.
   */
  public fun createRoute(): NavRoute {
    return this
  }
}
