/*
 * Builds navigation options that pop the back stack up to and including the graph's start
 * destination, so the next screen is pushed onto a cleared stack.
 */
package pdp.composables

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

private class NavigateToDestination(
    private val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(
            navController.graph.findStartDestination().id
        ) {
            inclusive = true
        }
    }
}
