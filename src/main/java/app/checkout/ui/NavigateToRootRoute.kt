/*
 * Navigation builder step that removes the home route and every entry above it.
 */
package app.checkout.ui

import androidx.navigation.NavOptionsBuilder
import destinations.HomeDestination

internal object NavigateToRootRoute {

    fun navigateRoot(navOptions: NavOptionsBuilder): Unit {
        return navOptions.popUpTo(HomeDestination.route) { inclusive = true }
    }
}
