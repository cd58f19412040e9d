package destinations

import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.checkout.ui.AddressListingScreen
import app.navigation.ScopeHolder
import scope.ComposeScope
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.RouteFactory
import serialization.NavArgsSerializer
import ui.bottombar.NavBeanRouteType

object AddressListingDestination : ArgDestination {
  private val route: String = "address_listing_screen"
  /**
   * Declaration order matters because this reads route through getRoute(). Declared above route,
   * it would get "null/{navBean}". The placeholder name must match getArguments and fromBundle.
   */
  private val routePattern: String = getRoute() + "/{navBean}"
  private val style: NavRouteType = NavBeanRouteType

  override fun getRoutePattern(): String {
    return routePattern
  }

  override fun getStyle(): NavRouteType {
    return style
  }

  override fun getArguments(): List<NamedNavArgument> {
    return listOf(navArgument("navBean") {
      type = NavArgsSerializer.navType()
    })
  }

  @Composable
  override fun ComposeScope.Content() {
    val scopeProvider: ScopeHolder = getScopeProvider() as ScopeHolder
    val scopeViewModel: MainViewModel = scopeProvider.get(MainViewModel::class, false) as MainViewModel
    val cartVM: CartVM = scopeProvider.get(CartVM::class, false) as CartVM
    // The cast assumes getArgs() was produced by this destination's fromBundle.
    val args: AddressListingDestination.NavArgs = getArgs() as
        AddressListingDestination.NavArgs
    AddressListingScreen(args.navBean, scopeViewModel, cartVM, getNavigator(),
        getBackStackEntry(), getNavController())
  }

  /**
   * A missing bean throws instead of opening the screen without an address context.
   */
  override fun fromBundle(bundle: Bundle?): AddressListingDestination.NavArgs {
    val
        navBean: NavigationBean? = NavArgsSerializer.navType().get(bundle, "navBean") as
        NavigationBean?
    if (navBean == null) {
      throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    return AddressListingDestination.NavArgs(navBean)
  }

  override fun getRoute(): String {
    return route
  }

  fun createRoute(navBean: NavigationBean): NavRoute {
    // Fills the placeholder, giving "address_listing_screen/" followed by the serialized bean. It
    // uses the same navType that getArguments registers, so the value parses back.
    return RouteFactory.createRoute("${getRoute()}/${NavArgsSerializer.navType().serializeValue(navBean)}")
  }

  data class NavArgs(val navBean: NavigationBean)
}
