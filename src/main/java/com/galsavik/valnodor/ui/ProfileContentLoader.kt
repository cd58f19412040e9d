package com.galsavik.valnodor.ui

import lv.CoroutineScope
import ov.FlowCollection

/** Collects the profile configuration stream into the UI state updater. */
class ProfileContentLoader(
    private val state: MainViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One updater, bound to this state, is created per call and handed to collectEach.
        FlowCollection.collectEach(state.profileRepository.fetchProfileConfig(), ProfileConfigUpdater(state)::invoke)
    }
}
