package app.bag.ui

/** Is [flag] true, run [onTrue] else [onFalse]. */
internal class ActionBranch(
    private val flag: Boolean,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // flag is fixed per instance, so one instance always takes the same branch.
        if (flag) onTrue() else onFalse()
    }
}
