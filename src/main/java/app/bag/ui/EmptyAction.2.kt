package app.bag.ui

/**
 * Stateless do-nothing callback for sheets that require an action argument.
 */
object EmptyAction : () -> Unit {

    override fun invoke() {

    }
}
