/*
 * Wraps any lambda as a no-argument callback class that simply runs it.
 */
package app.bag.ui

class CallbackAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
