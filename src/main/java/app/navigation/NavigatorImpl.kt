package app.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

public class NavigatorImpl(
    private val navController: NavController,
    private val navBackStackEntry: NavBackStackEntry
) : Navigator {

    /**
     * This is evaluated on each access, so it reflects the entry's state when navigation is
     * requested.
     */
    private val isResumed: Boolean
        get() = navBackStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED

    /**
     * A page with nothing under it (a tab opened from the tab bar) stays: popping it would leave the
     * graph with no destination to show.
     */
    override fun popBackStack(): Boolean = navController.previousBackStackEntry != null && navController.popBackStack()

    override fun navigateUp(): Boolean = navController.navigateUp()

    /**
     * A skipped call is dropped, not queued for later.
     */
    override fun navigateToRoute(route: String, requireResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
        // Skip navigation when it is only allowed while this entry is resumed
        if (!requireResumed || isResumed) {
            navController.navigate(route, builder)
        }
    }
}
