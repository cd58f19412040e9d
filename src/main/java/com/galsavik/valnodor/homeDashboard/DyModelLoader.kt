/*
 * Feeds each value from clearEngagements to a DyCookieSaver; collectLatest cancels an unfinished
 * save once a newer value arrives.
 */
package com.galsavik.valnodor.homeDashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DyModelLoader(private val vm: HomeDashboardVM) {

    suspend fun invoke(context: CoroutineScope) {
        vm.engagementApi.clearEngagements().collectLatest(DyCookieSaver(vm)::emit)
    }
}
