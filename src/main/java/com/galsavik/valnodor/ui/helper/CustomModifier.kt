/*
 * A Modifier extension, reached through CustomModifier's companion, that makes an element
 * clickable without any press indication.
 */
package com.galsavik.valnodor.ui.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class CustomModifier {
    companion object {
        /**
         * A click with no ripple or other indication.
         */
        fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
            // composed gives the modifier its own composition, which remember needs; the
            // interaction source is then kept across recompositions rather than recreated.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
        }
    }
}
