/*
 * Wraps a lambda as a function object; each invoke calls onClick once.
 */
package login.ui

class InvokeAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
