package com.galsavik.valnodor.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the header/footer config flow of the common repository and applies
 * every emitted config through [ApplyHeaderFooterConfigAction].
 */
class LoadConfigAndApplyAction(
    private val model: MainViewModel,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        val config = model.commonRepository.loadHeaderFooterConfig()
        val applyAction = ApplyHeaderFooterConfigAction(model)
        // collectLatest cancels an apply still running when a newer config arrives; invoke
        // suspends until the flow ends.
        config.collectLatest { applyAction(it) }
    }
}
