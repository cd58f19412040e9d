/*
 * Wraps a lambda as a class instance; invoking it simply calls action.
 */
package app.bag.ui

/** Calls [action]. */
internal class ActionPassthrough(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
