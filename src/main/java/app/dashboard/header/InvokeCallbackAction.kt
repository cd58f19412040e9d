/*
 * Wraps a plain callback as a function object that just calls it.
 */
package app.dashboard.header

class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
