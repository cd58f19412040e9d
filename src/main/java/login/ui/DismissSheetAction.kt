/*
 * Callback that closes a bottom sheet by clearing its Boolean state.
 */
package login.ui

import androidx.compose.runtime.MutableState

internal class DismissSheetAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
