/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.bag.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
