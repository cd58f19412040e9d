/*
 * Sets the wrapped Compose state to false each time it is invoked.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val openState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openState.value = false
    }
}
