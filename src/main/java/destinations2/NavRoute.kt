package destinations2

import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * A route the navigator can go to: a destination without arguments, or one built with its
 * arguments filled in.
 */
typealias NavRoute = Direction

/**
 * How the nav host adds a destination.
 */
typealias NavRouteType = DestinationStyle

data class StringRoute(override val route: String) : NavRoute

fun String.toNavRoute(): NavRoute = createRoute(this)
