/*
 * Singleton action that does nothing, for callers needing a no-argument callback.
 */
package app.checkout.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
