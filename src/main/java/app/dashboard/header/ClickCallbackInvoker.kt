/*
 * Keyboard action that passes the field's current text to the search view state's click callback
 * and does nothing when that callback is null; the action scope argument is ignored.
 */
package app.dashboard.header

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewState

class ClickCallbackInvoker(
    private val searchViewState: SearchViewState,
    private val textState: MutableState<TextFieldValue>,
) : (KeyboardActionScope) -> Unit {
    override operator fun invoke(scope: KeyboardActionScope) {
        searchViewState.onClickCallback?.invoke(textState.value.text)
    }
}
