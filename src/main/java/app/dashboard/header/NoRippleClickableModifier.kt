/*
 * Builds a clickable modifier that runs onClick with no visual indication, no click label and no
 * role, and ignores clicks while enabled is false.
 */
package app.dashboard.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    fun createModifier(composed: Modifier): Modifier {
        // Remembered so the interaction source stays the same across recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        return composed.clickable(
            enabled = enabled,
            onClick = onClick,
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = null,
            role = null,
        )
    }
}
