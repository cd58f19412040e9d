/*
 * Navigation options that pop the back stack up to and including the Home route.
 */
package app.bag.ui

import androidx.navigation.NavOptionsBuilder
import destinations.HomeDestination

internal object NavigateAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(HomeDestination.route, PopUpToInclusiveAction)
    }
}
