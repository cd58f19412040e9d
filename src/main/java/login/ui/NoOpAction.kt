/*
 * A shared no-argument lambda that does nothing, for required handler slots.
 */
package login.ui

val NoOpAction: () -> Unit = {}
