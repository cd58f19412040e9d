/*
 * Wraps PlotDy so a cart section can be drawn as a lazy list item, passing the stored view models,
 * section data, callbacks and navigator straight through.
 */
package com.galsavik.valnodor.plp

import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import app.navigation.Navigator
import androidx.compose.foundation.lazy.LazyItemScope

class CartSectionContent(
    private val vm: CartVM,
    private val sections: Sections,
    private val onSlotItemClick: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    private val onOpenPdpPage: (String, String, String) -> Unit,
    private val model: MainViewModel,
    private val navigator: Navigator,
    private val navController: NavController
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.renderCartSection() {
        // Only the PLP-open callback is built here: it hands each URL and label to
        // handleNavigationUrl along with both the navigator and the nav controller, so PlotDy
        // needs neither to route.
        PLPScreenComposable.PlotDy(
            cartVM = vm,
            sections = sections,
            onSlotItemClick = onSlotItemClick,
            onOpenPdpPage = onOpenPdpPage,
            mainViewModel = model,
            navigator = navigator,
            onOpenPLPPage = { url, label ->
                PLPScreenComposable.handleNavigationUrl(
                    url,
                    navigator,
                    navController,
                    label
                )
            }
        )
    }
}
