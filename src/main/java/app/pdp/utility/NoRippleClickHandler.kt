/*
 * Wraps a callback in a function object that forwards every call unchanged.
 */
package app.pdp.utility

class NoRippleClickHandler(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }

}
