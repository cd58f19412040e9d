/*
 * Public wrapper whose invoke runs the given action and returns its Unit.
 */
package app.checkout.ui

class ForwardingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
