/*
 * Builds the recommendations list from a successful home state by matching its "dy_mobile"
 * sections to campaigns in the DY model. Each matched section is changed in place to carry the
 * campaign's custom meta, metadata and items, and is then collected. Sections without a campaign
 * name or without a matching campaign are dropped. The resulting list replaces the view model's
 * recommendations on the main dispatcher, even when it is empty.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processDyState(
    vm: PdpVM,
    state: HomeUIState,
    model: DYModel,
) {
    // Only Success changes the recommendations; other states leave the current list untouched.
    when (state) {
        is HomeUIState.Success -> {
            // The list is built fresh for each Success, so a state with no matches publishes an
            // empty list and clears earlier recommendations.
            val list = ArrayList<Sections>()
            state.data.filterIsInstance<Sections>().forEach {
                // The name match is exact and case-sensitive.
                if (it.name.equals("dy_mobile")) {
                    RtssLog.logDebugTagged(
                        vm.className + "DY MObile",
                        it.label ?: ""
                    )
                    // A null props, a null campaign or an empty value skips the section.
                    val campaignName = it.props?.campagin?.value
                    if (!campaignName.isNullOrEmpty()) {
                        RtssLog.logDebugTagged(
                            vm.className,
                            campaignName
                        )
                        // The first model entry whose campaign name matches wins, and later
                        // duplicates are ignored; the inner it here refers to the model entry, not
                        // the section.
                        val data =
                            model.data.firstOrNull { it.meta?.campaignName == campaignName }
                        if (data != null) {
                            RtssLog.logDebugTagged(
                                vm.className + "DY Item",
                                data.meta?.campaignName ?: ""
                            )
                            // These assignments change the section objects held in state.data, so
                            // the state itself also sees the merged values.
                            it.meta = data.meta?.custom
                            it.metaData = data.meta
                            // A new list replaces any items from an earlier pass instead of
                            // appending to them.
                            it.items = ArrayList()
                            it.items?.addAll(data.items)
                            list.add(it)
                        }
                    }
                }
            }

            // Logs every section after the merge, including the unmatched ones.
            state.data.filterIsInstance<Sections>().forEach {
                RtssLog.logDebugTagged(
                    "pdpDyData",
                    "${it.meta} ${it.name} ${it.items?.size}"
                )
            }

            withContext(Dispatchers.Main) {
                updateDyList(vm, list)
            }
        }

        else -> {

        }
    }
}
