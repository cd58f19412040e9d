/*
 * Copies each Boolean it receives into openState; paymentModeCoroutine hands it to payOnline to
 * drive that flag.
 */
package app.checkout.ui

import androidx.compose.runtime.MutableState

internal class LoadingFlagSetter(private val openState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        openState.value = flag
    }
}
