/*
 * Draws the no-filter placeholder in a lazy list item by passing the action callback and a
 * non-null configuration to NoFilterDataUI.
 */
package com.galsavik.valnodor.plp

import com.galsavik.valnodor.plp.models.PLPConfiguration
import plp.filter.NoFilterDataUI
import androidx.compose.foundation.lazy.LazyItemScope

class ConfigurationContent(
    private val onAction: () -> Unit,
    private val configuration: PLPConfiguration?
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.renderConfiguration() {
        // Nothing is drawn while the configuration is null.
        NoFilterDataUI(onAction, configuration ?: return)
    }
}
