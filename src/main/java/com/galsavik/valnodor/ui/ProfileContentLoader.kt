package com.galsavik.valnodor.ui

import kotlinx.coroutines.CoroutineScope

/** Collects the profile configuration stream into the UI state updater. */
class ProfileContentLoader(
    private val state: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One updater, bound to this state, is created per call and handed to collect.
        state.commonRepository.loadProfileConfig().collect(ProfileConfigUpdater(state)::invoke)
    }
}
