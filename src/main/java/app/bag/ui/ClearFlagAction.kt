/*
 * Action that sets the given shared flag to false through setFlag.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

class ClearFlagAction(
    private val flag: MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
        setFlag(flag, false)
    }
}
