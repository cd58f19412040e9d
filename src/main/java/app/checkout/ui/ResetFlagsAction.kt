/*
 * Sets both held Compose flags to false, firstFlag before secondFlag, on every call.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class ResetFlagsAction(
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        firstFlag.value = false
        secondFlag.value = false
    }
}
