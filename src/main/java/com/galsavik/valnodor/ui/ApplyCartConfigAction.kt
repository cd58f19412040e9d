package com.galsavik.valnodor.ui

import com.galsavik.valnodor.bag.models.CartConfig

/**
 * Publishes a received [CartConfig] to the view model's cart config state.
 */
class ApplyCartConfigAction(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(config: CartConfig) {
        // Overwrites any earlier config, so the last call to run wins.
        model.cartConfigState.value = config
    }
}
