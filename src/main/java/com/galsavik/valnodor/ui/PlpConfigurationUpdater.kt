package com.galsavik.valnodor.ui

import com.galsavik.valnodor.plp.models.PLPConfiguration

/** Publishes an updated PLP configuration to shared state. */
class PlpConfigurationUpdater(
    private val state: MainViewModel,
) {
    suspend operator fun invoke(configuration: PLPConfiguration) {
        // Each call passes the whole configuration to setValue; nothing is merged here.
        state.plpConfiguration.setValue(configuration)
    }
}
