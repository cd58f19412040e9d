package app.navigation.compose

import app.navigation.Navigator
import app.navigation.NavigatorImpl
import com.ramcosta.composedestinations.scope.DestinationScope

/**
 * What a destination's Content runs in: its arguments, back stack entry, nav controller and the
 * dependencies the nav host gives it.
 */
typealias ComposeScope<T> = DestinationScope<T>

/**
 * The app's navigator for this destination, which only navigates while its entry is resumed when
 * asked to.
 */
val ComposeScope<*>.navigator: Navigator
    get() = NavigatorImpl(navController, navBackStackEntry)
