/*
 * Renders the section at a given lazy-list index. Only sections whose campaign value equals the
 * DyWidgetType label for PLP widget 01 or 02 produce output, drawn by PLPScreenComposable.PlotDy.
 * Any other section, or one with no props or campaign, renders nothing at that index.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.DyWidgetType
import app.navigation.Navigator

/**
 * Renders a PLP section in the lazy list as a DY widget when its campaign is PLP widget 01 or 02.
 */
class PlpSectionItemRenderer(
    val sectionList: List<Sections>,
    private val vm: CartVM,
    private val itemContent: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    private val overlayContent: (String, String, String) -> Unit,
    private val model: MainViewModel,
    private val navigator: Navigator,
    private val navController: NavController
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // sectionList[index] throws for an index outside the list, so the lazy list's item count
        // has to match sectionList.
        val s = sectionList[index]
        if (s.props?.campagin?.value == DyWidgetType.labelFor(
                DyWidgetType.PLP_WIDGETS,
                "01"
            ) || s.props?.campagin?.value == DyWidgetType.labelFor(
                DyWidgetType.PLP_WIDGETS,
                "02"
            )
        ) {
            // Requests to open a listing page go through handleNavigationUrl with this renderer's
            // navigator and navController, together with the label that PlotDy supplies.
            val call: (String, String) -> Unit = { url, label -> PLPScreenComposable.handleNavigationUrl(url, navigator, navController, label) }
            PLPScreenComposable.PlotDy(
                cartVM = vm,
                sections = s,
                onSlotItemClick = itemContent,
                onOpenPdpPage = overlayContent,
                mainViewModel = model,
                onOpenPLPPage = call,
                navigator = navigator
            )
        }
    }
}
