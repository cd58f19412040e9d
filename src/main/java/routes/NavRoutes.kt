package routes

import destinations.BrowseDestination

/**
 * Routes the tab bar pops by name.
 */
object NavRoutes {
    /** The root of the browse tab's stack. */
    val browseStackRoute: String = BrowseDestination.route
}
