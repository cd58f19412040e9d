/*
 * Replaces the view model's recommendations flow value with the given list of sections.
 */
package com.galsavik.valnodor.pdp

import com.galsavik.valnodor.homeDashboard.models.page.Sections
import kotlinx.coroutines.flow.update

internal fun updateDyList(
    vm: PdpVM,
    list: ArrayList<Sections>,
) {
    vm._recommendations.update { list }
}
