package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import kotlinx.coroutines.flow.update

/** Pushes the product-detail page's sections into the home UI state. */
internal suspend fun PdpVM.updateHomeStateJob(list: ArrayList<Sections>) {
    // update can rerun this lambda under contention, so keep it side-effect free.
    _homeState.update { HomeUIState.Success(list) }
}
