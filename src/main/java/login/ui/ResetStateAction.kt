/*
 * Invoking it sets the shared pickerShown state to false and does nothing else.
 */
package login.ui

import androidx.compose.runtime.MutableState

class ResetStateAction(private val pickerShown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        pickerShown.value = false
    }
}
