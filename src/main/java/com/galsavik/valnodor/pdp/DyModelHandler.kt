/*
 * Feeds every home state emission into DY state collection.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun handleDyModel(vm: PdpVM, model: DYModel) {
    // collectLatest cancels an unfinished collectDyState call as soon as a newer state is emitted.
    vm._homeState.collectLatest { state ->
        collectDyState(vm, model, state)
    }
}
