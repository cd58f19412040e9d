/*
 * Navigation option that pops the back stack up to and including the home destination.
 */
package app.checkout.ui

import androidx.navigation.NavOptionsBuilder
import destinations.HomeDestination

internal object NavigateToCheckoutRoute {

    fun navigateCheckout(navOptions: NavOptionsBuilder): Unit {
        return navOptions.popUpTo(HomeDestination.route) { inclusive = true }
    }
}
