/*
 * Three navigation kinds: DEEP_LINK, RICH_LANDING and SCREEN_NAME, in ordinal order.
 */
package types

enum class NavigationType {
    DEEP_LINK,
    RICH_LANDING,
    SCREEN_NAME
}
