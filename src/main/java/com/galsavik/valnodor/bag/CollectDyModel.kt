/*
 * Collects the home UI state and, for each Success value, builds the list of dy_mobile sections
 * that match a campaign in the given DYModel, then emits it to productList on the main dispatcher.
 * collectLatest cancels the work for an earlier value when a newer one arrives, so only the latest
 * home state is sure to finish emitting. The call does not return until homeUiState completes.
 */
package com.galsavik.valnodor.bag

import com.galsavik.valnodor.homeDashboard.models.dy.DYModel
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.homeDashboard.state.HomeUIState
import com.galsavik.valnodor.utils.RtssLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

private const val TAG = "CartVM"

internal suspend fun CartVM.collectDyModel(model: DYModel) {
    homeUiState.collectLatest { value ->
        RtssLog.logDebugTagged(TAG, "line 103")
        // The list is rebuilt for each value. Success always emits it, even when empty, and other
        // states emit nothing.
        val list = ArrayList<Any?>()
        when (value) {
            is HomeUIState.Success -> {
                value.data.forEach {
                    if (it.name == "dy_mobile") {
                        RtssLog.logDebugTagged(TAG + "DY MObile", it.label ?: "")
                        val campgin = it.props?.campagin?.value
                        // Sections whose campaign value is null or empty are skipped.
                        if (campgin.isNullOrEmpty().not()) {
                            RtssLog.logDebugTagged(TAG, "$campgin")
                            // Only the first model entry with the same campaign name and at least
                            // one item is used. For example, if two entries share the name and the
                            // first has no items, the second is taken.
                            val data = model.data.firstOrNull { item -> item.meta?.campaignName == campgin && item.items.isNotEmpty() }
                            if (data != null) {
                                RtssLog.logDebugTagged(TAG + "DY Item", data.meta?.campaignName ?: "")
                                // The copied section takes the entry's custom meta, its whole meta
                                // and its items.
                                list.add(
                                    it.copy(
                                        meta = data.meta?.custom,
                                        metaData = data.meta,
                                        items = data.items
                                    )
                                )
                            }
                        }
                    }
                }
                RtssLog.logDebugTagged("check_list_data", list.size.toString())
                withContext(Dispatchers.Main) { productList.emit(list) }
            }
            else -> {}
        }
    }
}
