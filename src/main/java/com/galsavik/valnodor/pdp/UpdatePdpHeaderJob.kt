/*
 * Publishes a PDP configuration as the header state's Success value, replacing whatever header
 * state was there before.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.pdp.models.PDPConfiguration
import kotlinx.coroutines.flow.update

internal suspend fun PdpVM.updatePdpHeaderJob(configuration: PDPConfiguration) {
    _headerState.update { PDPHeaderUIState.Success(configuration) }
}
