package app.bag.ui

import com.galsavik.valnodor.homeDashboard.models.page.Sections

/**
 * The personalised section whose campaign is [campaign], among the sections that got their
 * Dynamic Yield content; null when none has it.
 */
fun findSectionByCampaign(sections: List<Sections>?, campaign: String): Sections? =
    sections?.firstOrNull { it.props?.campagin?.value == campaign }
