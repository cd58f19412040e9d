/*
 * Suspend block that sets the shared flag to false only when enabled is false; otherwise it leaves
 * the flag unchanged.
 */
package app.dashboard.actions

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class ResetFlagSuspendLambda(
    private val enabled: Boolean,
    private val state: MutableState<Boolean>
) {
    suspend fun CoroutineScope.invoke() {
        if (!enabled) {
            state.value = false
        }
    }
}
