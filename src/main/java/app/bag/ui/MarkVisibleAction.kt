/*
 * A callback that sets the shared visible state to true when invoked.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

internal class MarkVisibleAction(private val visible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visible.value = true
    }
}
