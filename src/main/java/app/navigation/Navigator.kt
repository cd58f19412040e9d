/*
 * Declares navigation actions. Every direction and navigate overload ends in navigateToRoute, so
 * implementers supply only that, popBackStack and navigateUp. The navigate overloads always pass
 * requireResumed as false.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import destinations2.NavRoute

public interface Navigator {

    public fun popBackStack(): Boolean

    public fun navigateUp(): Boolean

    public fun navigateToRoute(route: String, requireResumed: Boolean = false, builder: NavOptionsBuilder.() -> Unit = {})

    /**
     * Only direction.route is forwarded; the builder passes through unchanged.
     */
    public fun navigateToDirection(direction: NavRoute, requireResumed: Boolean = false, builder: NavOptionsBuilder.() -> Unit = {}) {
        navigateToRoute(direction.route, requireResumed, builder)
    }

    public fun navigate(route: NavRoute, builder: NavOptionsBuilder.() -> Unit = {}) {
        navigateToDirection(route, false, builder)
    }

    public fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        navigateToRoute(route, false, builder)
    }
}
