/*
 * A no-argument callback that flips the boolean state on each call.
 */
package pdp.composables

import androidx.compose.runtime.MutableState

private class ToggleAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
