package app.bag.ui

/** Invokes [action] only when [flag] is false. */
internal class ActionUnlessFlag(private val flag: Boolean, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // flag is captured at construction, so later changes to its source are not seen.
        if (!flag) action()
    }
}
