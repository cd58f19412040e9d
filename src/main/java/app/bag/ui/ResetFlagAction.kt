package app.bag.ui

import androidx.compose.runtime.MutableState

/**
 * Sets the flag false to close its sheet. Repeated calls change nothing.
 */
class ResetFlagAction(
    private val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
