/*
 * Wraps a no-argument click lambda so it can be passed wherever a function value is expected.
 */
package app.homedashboard

class CallbackWrapper(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
