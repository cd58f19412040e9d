/*
 * Builds a clickable modifier that shows no click indication and, on each click, runs a
 * TextCallbackAction made from the stored text, callback and state.
 */
package app.checkout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val text: String?,
    private val onTextChange: (String) -> Unit,
    private val state: MutableState<String>,
) {
    @Composable
    fun Modifier.composeModifier(): Modifier {
        // remember keeps the same interaction source across recompositions instead of creating a
        // new one each time.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick =
                TextCallbackAction(
                    text = text,
                    onTextChange = onTextChange,
                    state = state,
                ),
        )
    }
}
