/*
 * Wraps a plain route string in a StringRoute, returned as the NavRoute type.
 */
package destinations2

fun createRoute(route: String): NavRoute {
    return StringRoute(route)
}
