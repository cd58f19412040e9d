/*
 * Function object that runs the wrapped callback directly, with no debouncing on the way.
 */
package login.ui

class LogoutClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
            onClick()

    }
}
