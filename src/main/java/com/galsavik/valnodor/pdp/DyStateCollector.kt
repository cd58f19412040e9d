/*
 * Logs a debug marker and then processes each home state against the DY model on the main
 * dispatcher.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun collectDyState(
    vm: PdpVM,
    model: DYModel,
    state: HomeUIState
) {
    RtssLog.logDebugTagged(
        vm.className,
        "line 103"
    )
    // processDyState switches to Main again before updating, which stays on the same dispatcher
    // when entered from here.
    withContext(Dispatchers.Main) {
        processDyState(
            vm,
            state,
            model
        )
    }
}
