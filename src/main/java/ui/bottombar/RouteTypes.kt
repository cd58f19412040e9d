/*
 * Both route types hold DestinationStyle.Default, so either gives a destination the same style.
 */
package ui.bottombar

import com.ramcosta.composedestinations.spec.DestinationStyle
import destinations2.NavRouteType

val DefaultRouteType: NavRouteType = DestinationStyle.Default

val NavBeanRouteType: NavRouteType = DestinationStyle.Default
