package com.galsavik.valnodor.ui

import com.galsavik.valnodor.login.models.ProfileConfig
import com.galsavik.valnodor.model.headerModels.ValnodorHeader

/** Applies loaded profile content and header details to the UI state. */
class ProfileConfigUpdater(
    private val state: MainViewModel,
) {
    suspend operator fun invoke(profileConfig: ProfileConfig) {
        // Clear first so content from an earlier load is replaced, not appended.
        state.profileViewContent.clear()
        state.profileViewContent.addAll(profileConfig.profileViewContent)
        // A missing header falls back to a default ValnodorHeader, so updateHeader never receives
        // null.
        state.updateHeader(profileConfig.headerViewContentDetails ?: ValnodorHeader())
    }
}
