/*
 * Turns a click handler into a Compose modifier with no visual indication. Each click is passed
 * through ViewUtils.debounce, and enabled controls whether the element reacts at all.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.galsavik.valnodor.utils.ViewUtils

class ThrottledClickModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {

    @Composable
    fun Modifier.modifier(): Modifier {
        // A remembered interaction source survives recomposition, so the same instance is reused
        // for this call site.
        val interactionSource = remember { MutableInteractionSource() }
        return this.clickable(
            interactionSource = interactionSource, indication = null, enabled = enabled,
            onClick = { ViewUtils.debounce { onClick() } })
    }
}
