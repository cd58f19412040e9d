/*
 * Builds a ripple-free click modifier whose click runs the given action only while the search view
 * state reports isActive as exactly true.
 */
package app.dashboard.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.search.SearchViewState

class ConditionalNoRippleModifier(
    private val enabled: Boolean,
    private val searchViewState: SearchViewState,
    private val onClick: (() -> Unit)?,
) {
    @Composable
    fun createModifier(composed: Modifier): Modifier {
        val interactionSource = remember { MutableInteractionSource() }
        return composed.clickable(
            enabled = enabled,
            onClick = {
                if (searchViewState.isActive == true) {
                    // A null or false isActive skips the click, and a null onClick makes it do
                    // nothing even while active.
                    onClick?.invoke()
                }
            },
            interactionSource = interactionSource,
            indication = null,
            onClickLabel = null,
            role = null,
        )
    }
}
