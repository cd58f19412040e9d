/*
 * Wraps a callback in a function object that invokes it directly.
 */
package login.ui

class ClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
