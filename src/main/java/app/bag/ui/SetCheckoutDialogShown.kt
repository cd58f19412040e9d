/*
 * Callback that sets the shared dialog flag to true and never resets it.
 */
package app.bag.ui

import androidx.compose.runtime.MutableState

class SetCheckoutDialogShown(
    private val dialogShown: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        dialogShown.value = true
    }
}
