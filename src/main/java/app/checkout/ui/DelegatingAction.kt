/*
 * Wraps a lambda as a class; invoking it runs that lambda once.
 */
package app.checkout.ui

internal class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action.invoke()
}
