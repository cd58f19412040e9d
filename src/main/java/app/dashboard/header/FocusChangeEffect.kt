/*
 * Suspending effect that matches focus and the soft keyboard to the search view state. When
 * hasFocus is true it requests focus and shows or hides the keyboard by showKeyboard. Otherwise,
 * including a null hasFocus, it frees focus and only shows the keyboard when showKeyboard is true.
 * The scope argument is not used.
 */
package app.dashboard.header

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import app.search.SearchViewState

class FocusChangeEffect(
    private val searchViewState: SearchViewState,
    private val focusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (searchViewState.hasFocus == true) {
            focusRequester.requestFocus()
            if (searchViewState.showKeyboard == true) {
                keyboardController?.show()
            } else {
                keyboardController?.hide()
            }
        } else {
            focusRequester.freeFocus()
            if (searchViewState.showKeyboard == true) {
                keyboardController?.show()
            }
        }
    }
}
