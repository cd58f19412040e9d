/*
 * Makes a modifier clickable with no visual feedback. applyModifier must run during composition,
 * passes enabled and onClick through, and sets indication to null so no ripple shows.
 */
package login.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    fun applyModifier(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions of the calling composable.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
}
