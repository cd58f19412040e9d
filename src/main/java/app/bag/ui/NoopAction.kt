/*
 * A no-argument callback that does nothing when invoked.
 */
package app.bag.ui

object NoopAction : () -> Unit {

    override fun invoke() {

    }
}
