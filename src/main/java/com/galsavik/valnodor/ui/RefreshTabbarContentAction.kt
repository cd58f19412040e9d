package com.galsavik.valnodor.ui

import com.galsavik.valnodor.model.headerModels.TabbarViewContentDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Replaces the tab bar state with the tab bar entries of the current header config.
 */
class RefreshTabbarContentAction(
    private val model: MainViewModel,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        model.tabbarState.update {
            // The header config list must be an ArrayList at runtime, or this cast throws
            // ClassCastException.
            model.headerConfig.tabbarViewContentDetails as ArrayList<TabbarViewContentDetail>
        }
    }
}
