/*
 * Merges a DYModel into the dashboard sections. For each Success UI state, every section named
 * dy_mobile with a non-empty campaign value takes meta, metaData and items from the first DY entry
 * carrying that campaign name. The whole list is then republished as DYUpdated.
 */
package com.galsavik.valnodor.homeDashboard

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class DyMobileSectionUpdater(
    private val vm: HomeDashboardVM,
    private val model: DYModel
) : FlowCollector<HomeUIState> {

    override suspend fun emit(value: HomeUIState) {
        RtssLog.d(vm.TAG, "line 103")
        // Only Success states are merged. The DyUpdated state this method publishes comes back
        // through the same collection but fails this check, so it does not loop.
        if (value is HomeUIState.Success) {
            value.data.forEach { section ->
                if (section.name == "dy_mobile") {
                    RtssLog.d("${vm.TAG}DY MObile", section.label.orEmpty())
                    section.props?.campagin?.value?.takeIf { it.isNotEmpty() }?.let { campaignName ->
                        RtssLog.d(vm.TAG, section.props?.campagin?.value.orEmpty())
                        // A section with no matching campaign keeps its old content. If several DY
                        // entries share a campaign name, the first one wins.
                        model.data.firstOrNull { it.meta?.campaignName == campaignName }
                            ?.let { dyItem ->
                                RtssLog.d("${vm.TAG}DY Item", dyItem.meta?.campaignName.orEmpty())
                                section.meta = dyItem.meta?.custom
                                section.metaData = dyItem.meta
                                // A fresh list replaces any earlier items, so running the merge
                                // again does not duplicate them.
                                section.items = ArrayList()
                                section.items?.addAll(dyItem.items)
                            }
                    }
                }
            }
            // The section objects changed in place above are passed on as they are, not copied.
            vm.uiState.update { HomeUIState.DYUpdated(value.data) }
        }
    }
}
