package com.galsavik.valnodor.ui

import com.galsavik.valnodor.bag.addressmodels.AddressConfig

/**
 * Publishes a received [AddressConfig] to the view model's address config state.
 */
class ApplyAddressConfigAction(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(config: AddressConfig) {
        // Overwrites any earlier config, so the last call to run wins.
        model.addressConfigState.value = config
    }
}
