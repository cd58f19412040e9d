/*
 * Callback that inverts a shared Boolean state on each invocation.
 */
package login.ui

import androidx.compose.runtime.MutableState

class ToggleFlagAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
