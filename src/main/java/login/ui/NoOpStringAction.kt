/*
 * A shared lambda that takes a String and ignores it.
 */
package login.ui

val NoOpStringAction: (String) -> Unit = {}
