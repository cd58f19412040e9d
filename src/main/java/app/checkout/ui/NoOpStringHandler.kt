/*
 * A shared function object that discards strings; it is MyTextField's default change handler, so
 * edits go nowhere.
 */
package app.checkout.ui

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
