/*
 * Resets the held Compose flag to false on each call; repeated calls change nothing further.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class ClearFlagAction3(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
