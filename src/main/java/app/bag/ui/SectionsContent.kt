package app.bag.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.plp.PLPScreenComposable.PlotDy
import com.galsavik.valnodor.ui.MainViewModel
import app.navigation.Navigator

internal class SectionsContent(
    private val cartVm: CartVM,
    private val sections: Sections,
    private val navigator: Navigator,
    private val mainViewModel: MainViewModel,
    private val navController: NavController,
) {
    @Composable
    fun renderSections(item: LazyItemScope) {
        // Only the PDP handler is remembered, keyed on navigator. The slot and PLP handlers are
        // new instances on every recomposition.
        PlotDy(
            cartVM = cartVm,
            content = sections,
            onSlotItemClick = SectionSlotClickHandler(mainViewModel, cartVm, navigator),
            onOpenPdpPage = remember(navigator) { SectionOpenPdpHandler(navigator) },
            mainViewModel = mainViewModel,
            navigator = navigator,
            onOpenPLPPage = SectionOpenPlpHandler(navigator, navController),
        )
    }
}
