package destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation.ScopeHolder
import scope.ComposeScope
import psp.CommonWebViewScreen
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.RouteFactory
import serialization.NavArgsSerializer
import ui.bottombar.NavBeanRouteType

object ExternalWebViewDestination : ArgDestination {
  private val route: String = "external"
  /**
   * This reads route through getRoute(), so it must stay below route or the pattern becomes
   * "null/{navigationBean}". The key "navigationBean" must match getArguments, fromBundle and
   * createRoute.
   */
  private val routePattern: String = getRoute() + "/{navigationBean}"
  private val style: NavRouteType = NavBeanRouteType

  override fun getRoutePattern(): String {
    return routePattern
  }

  override fun getStyle(): NavRouteType {
    return style
  }

  override fun getArguments(): List<NamedNavArgument> {
    return listOf(navArgument("navigationBean") {
      type = NavArgsSerializer.navType()
    })
  }

  @Composable
  override fun ComposeScope.Content() {
    val scopeProvider: ScopeHolder = getScopeProvider() as ScopeHolder
    // The cast assumes getArgs() was produced by this destination's fromBundle.
    val args: ExternalWebViewDestination.NavArgs = getArgs() as
        ExternalWebViewDestination.NavArgs
    val backStackEntry = getBackStackEntry()
    val navController = getNavController()
    val scopeViewModel: MainViewModel = scopeProvider.get(MainViewModel::class, false) as MainViewModel
    val cartVM: CartVM = scopeProvider.get(CartVM::class, false) as CartVM
    val navigator = getNavigator()
    CommonWebViewScreen(args.navigationBean, backStackEntry, navController, scopeViewModel, cartVM,
        navigator)
  }

  /**
   * A missing bean throws instead of opening the web view with nothing to load.
   */
  override fun fromBundle(bundle: Bundle?): ExternalWebViewDestination.NavArgs {
    val
        navBean: NavigationBean? = NavArgsSerializer.navType().get(bundle, "navigationBean") as
        NavigationBean?
    if (navBean == null) {
      throw RuntimeException("'navigationBean' argument is mandatory, but was not present!")
    }
    return ExternalWebViewDestination.NavArgs(navBean)
  }

  override fun getRoute(): String {
    return route
  }

  fun createRoute(navigationBean: NavigationBean): NavRoute {
    // Produces "external/" followed by the serialized bean. It must use the same navType as
    // getArguments so the value parses back.
    return RouteFactory.createRoute("${getRoute()}/${NavArgsSerializer.navType().serializeValue(navigationBean)}")
  }

  data class NavArgs(val navigationBean: NavigationBean)
}
