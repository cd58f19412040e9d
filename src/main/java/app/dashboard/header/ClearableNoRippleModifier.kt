/*
 * Builds a click modifier that empties the search field: a click resets the shared TextFieldValue
 * to empty, passes an empty string to setSearchText for the shared search string, and sends an
 * empty value to the search view state's text listener if one is set. The click draws no ripple
 * because indication is null, and it does nothing while enabled is false.
 */
package app.dashboard.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchViewState

class ClearableNoRippleModifier(
    private val enabled: Boolean,
    private val textState: MutableState<TextFieldValue>,
    private val searchViewState: SearchViewState,
    private val searchTextState: MutableState<String>,
) {
    @Composable
    fun createModifier(composed: Modifier): Modifier {
        // Remembered so the same interaction source is kept across recompositions of this call
        // site.
        val interactionSource = remember { MutableInteractionSource() }
        return composed.clickable(
            enabled = enabled,
            onClick = {
                // Clears the field, the stored search text and notifies the listener
                textState.value = TextFieldValue("")
                setSearchText(searchTextState, "")
                searchViewState.onTextChangedCallback?.invoke(TextFieldValue(""))
            },
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = null,
            role = null,
        )
    }
}
