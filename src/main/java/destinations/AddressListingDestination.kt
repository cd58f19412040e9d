/*
 * Registers the address listing screen as a navigation destination whose route carries one
 * serialized NavigationBean. createRoute and invoke turn a bean into a concrete route path.
 * argsFrom reads the bean back from the arguments bundle with NavArgsSerializer, the same type
 * that arguments registers for the placeholder. Content gets MainViewModel and CartVM from
 * buildDependencies and passes them, with the bean and the navigation handles, to
 * AddressListingScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.checkout.ui.AddressListingScreen
import app.navigation.compose.ComposeScope
import app.navigation.compose.navigator
import app.navtype.NavArgsSerializer
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.ui.MainViewModel
import com.ramcosta.composedestinations.navigation.require
import destinations2.NavRoute
import destinations2.NavRouteType
import destinations2.createRoute
import ui.bottombar.NavBeanRouteType

object AddressListingDestination : ArgDestination<AddressListingDestination.NavArgs>() {
  override val baseRoute: String = "address_listing_screen"
  /**
   * The placeholder name must match arguments and argsFrom.
   */
  override val route: String = "$baseRoute/{navBean}"
  override val style: NavRouteType = NavBeanRouteType

  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("navBean") {
      type = NavArgsSerializer
    })

  @Composable
  override fun ComposeScope<NavArgs>.Content() {
    // Each require call below resolves the dependency that matches the declared variable type, so
    // the explicit types are what pick the view models.
    val scopeProvider = buildDependencies()
    val scopeViewModel: MainViewModel = scopeProvider.require()
    val cartVM: CartVM = scopeProvider.require()
    AddressListingScreen(navArgs.navBean, scopeViewModel, cartVM, navigator,
        navBackStackEntry, navController)
  }

  /**
   * A null result from safeGet ends in a RuntimeException, so the screen never opens without its
   * bean.
   */
  override fun argsFrom(bundle: Bundle?): NavArgs {
    val navBean: NavigationBean? = NavArgsSerializer.safeGet(bundle, "navBean")
    if (navBean == null) {
      throw RuntimeException("'navBean' argument is mandatory, but was not present!")
    }
    return NavArgs(navBean)
  }

  /**
   * Delegates to createRoute, so invoking the object with NavArgs and calling createRoute directly
   * build the same route.
   */
  override fun invoke(navArgs: NavArgs): NavRoute = createRoute(navArgs.navBean)

  fun createRoute(navBean: NavigationBean): NavRoute {
    // Fills the placeholder, giving "address_listing_screen/" followed by the serialized bean. It
    // uses the same nav type that arguments registers, so the value parses back.
    return createRoute("$baseRoute/${NavArgsSerializer.serializeValue(navBean)}")
  }

  data class NavArgs(val navBean: NavigationBean)
}
