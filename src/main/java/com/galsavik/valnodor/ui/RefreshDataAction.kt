package com.galsavik.valnodor.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Asks the common repository to refresh its data.
 */
class RefreshDataAction(
    private val model: MainViewModel,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        // The scope is ignored; refresh runs in the caller's coroutine.
        model.commonRepository.fetchFileVersion()
    }
}
