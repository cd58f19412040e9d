/*
 * A callback that navigates to the route built by HomeDestination.buildRoute.
 */
package app.bag.ui

import destinations.HomeDestination
import app.navigation.Navigator

internal class OpenRouteAction(private val navigator: Navigator) : () -> Unit {
    override fun invoke() {
        navigator.navigate(HomeDestination.buildRoute())
    }
}
