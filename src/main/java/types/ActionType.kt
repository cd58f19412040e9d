/*
 * Action kinds; NAVIGATION is the only constant declared.
 */
package types

enum class ActionType {
    NAVIGATION
}
