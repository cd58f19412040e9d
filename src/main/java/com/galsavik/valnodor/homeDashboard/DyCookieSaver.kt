/*
 * Takes each DYModel from the engagement flow, copies two cookie values from its first data entry
 * into ViewUtils, then collects the view model's UI state with a DyMobileSectionUpdater bound to
 * that model.
 */
package com.galsavik.valnodor.homeDashboard

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.utils.ViewUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class DyCookieSaver(private val vm: HomeDashboardVM) : FlowCollector<DYModel> {

    override suspend fun emit(value: DYModel) {

        val dyCookie = value.data.firstOrNull()?.meta?.cookies
            ?.find { it.name == "_dyid_server" }?.value

        // A missing cookie is stored as the text "null"
        ViewUtils.source = dyCookie.toString()

        val dySessionCookie = value.data.firstOrNull()?.meta?.cookies
            ?.find { it.name == "_dyjsession" }?.value

        // Only the first data entry is searched, and the same null-to-text rule applies here.
        ViewUtils.deviceId = dySessionCookie.toString()

        vm.uiState.collectLatest(DyMobileSectionUpdater(vm, value)::emit)
    }
}
