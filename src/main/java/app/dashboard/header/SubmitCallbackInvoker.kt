/*
 * Keyboard action that sends the field's current text to the search view state's submit callback,
 * which is called directly rather than through a safe call; the action scope is ignored.
 */
package app.dashboard.header

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewState

class SubmitCallbackInvoker(
    private val searchViewState: SearchViewState,
    private val textState: MutableState<TextFieldValue>,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(scope: KeyboardActionScope) {
        searchViewState.onSubmitCallback.invoke(textState.value.text)
    }
}
