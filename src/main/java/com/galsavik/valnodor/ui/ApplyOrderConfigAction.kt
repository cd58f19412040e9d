package com.galsavik.valnodor.ui

import com.galsavik.valnodor.bag.models.OrderConfig

/**
 * Publishes a received [OrderConfig] to the view model's order config state.
 */
class ApplyOrderConfigAction(
    private val model: MainViewModel,
) {
    suspend operator fun invoke(config: OrderConfig) {
        // Overwrites any earlier config, so the last call to run wins.
        model.orderConfigState.value = config
    }
}
