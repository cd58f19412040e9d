package app.valnodor

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/**
 * A navigation graph: its route, the route it starts at, its destinations and the graphs nested
 * in it. The nav host adds each destination under its route.
 */
class AnalyticsTracker @JvmOverloads constructor(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<DestinationSpec<*>>,
    override val nestedNavGraphs: List<AnalyticsTracker> = emptyList()
) : NavGraphSpec {
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = destinations.associateBy { it.route }
}
