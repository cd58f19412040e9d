/*
 * Pops every entry up to and including the home route before the new navigation.
 */
package app.checkout.ui

import androidx.navigation.NavOptionsBuilder
import destinations.HomeDestination

internal object NavigateToHomeRoute {

    fun navigateHome(navOptions: NavOptionsBuilder): Unit {
        return navOptions.popUpTo(HomeDestination.route) { inclusive = true }
    }
}
