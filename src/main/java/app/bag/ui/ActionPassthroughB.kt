/*
 * Wraps action as a function object whose invoke just calls it.
 */
package app.bag.ui

internal class ActionPassthroughB(private val action: () -> Unit) : () -> Unit {

    override fun invoke() = action()
}
