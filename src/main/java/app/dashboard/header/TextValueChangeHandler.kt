package app.dashboard.header

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewState

class TextValueChangeHandler(
    private val textState: MutableState<TextFieldValue>,
    private val searchViewState: SearchViewState,
) : (TextFieldValue) -> Unit {
    override fun invoke(newValue: TextFieldValue) {
        // Only text changes are reported. A change to the cursor or selection alone is stored
        // without a callback.
        val textChanged = newValue.text != textState.value.text
        textState.value = newValue
        if (textChanged) {
            searchViewState.onTextChangedCallback?.invoke(newValue)
        }
    }
}
