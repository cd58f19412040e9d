/*
 * Renders one dynamic page section of the product page inside a lazy list. It hands the section,
 * together with the cart, the main view model and the navigation objects, to PlotDy, along with
 * handlers for slot clicks and product listing links.
 */
package pdp.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.plp.PLPScreenComposable.PlotDy
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.RtssLog
import com.sdk.application.catalog.ProductDetail
import app.navigation.Navigator

internal class SectionItemContent(
    private val sectionList: List<Sections>,
    private val cartVM: CartVM,
    private val mainViewModel: MainViewModel,
    private val navigator: Navigator,
    private val navController: NavController,
    private val productDetail: ProductDetail
) {

    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // index must lie within sectionList, or the lookup throws; a fresh set of handler objects
        // is built on each recomposition.
        val sections = sectionList[index]
        RtssLog.log("dyIndex", sections.toString())
        PlotDy(
            sections = sections,
            cartVM = cartVM,
            onSlotItemClick = PdpSlotClickHandler(mainViewModel, cartVM, navController, productDetail),
            onOpenPdpPage = NoOpTrackingCallback,
            mainViewModel = mainViewModel,
            navigator = navigator,
            onOpenPLPPage = PlpLinkClickHandler(navigator, navController),
        )
    }
}
