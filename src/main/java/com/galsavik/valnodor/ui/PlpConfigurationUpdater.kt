package com.galsavik.valnodor.ui

import com.galsavik.valnodor.plp.models.PLPConfiguration

/** Publishes an updated PLP configuration to shared state. */
class PlpConfigurationUpdater(
    private val state: MainViewModel,
) {
    suspend operator fun invoke(configuration: PLPConfiguration) {
        // Each call sets the whole configuration; nothing is merged here.
        state.plpConfiguration.value = configuration
    }
}
