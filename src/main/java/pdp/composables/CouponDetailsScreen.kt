/*
 * Shows the details of the first available promotion for a product page inside the shared
 * HomeScreenSlot frame. CouponDetailsScreen finds the PDP back-stack entry and takes the PdpVM
 * scoped to it. It then collects that view model's header state to pick the coupon header, and
 * hands a reduced NavigationBean plus a back action to HomeScreenSlot. CouponScreenData draws the
 * body from the same view model's promotionOffers, so the PDP destination must already be on the
 * back stack for this screen to open.
 */
package pdp.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.pdp.PDPHeaderUIState
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import ui.components.text.CustomTextView
import destinations.PdpDestination
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator

@Composable
fun CouponDetailsScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {

    // Looked up again only when navBackStackEntry changes; NavController.getBackStackEntry throws
    // if no entry with PdpDestination.route is on the back stack.
    val parentEntry = remember(navBackStackEntry) {
        navController.getBackStackEntry(PdpDestination.route)
    }
    // Scoping the view model to the PDP entry rather than this screen's own entry reuses the PdpVM
    // instance held by that entry, along with the header and promotion data it already holds.
    val pdpVm: PdpVM = hiltViewModel(parentEntry)

    val headerState =
        pdpVm.headerStateFlow.collectAsStateLifecycleAware()


    // Only the title and page type are copied from navBean; every other field keeps the
    // NavigationBean default.
    var mBottomsheetNavigationBean = NavigationBean()
    mBottomsheetNavigationBean = mBottomsheetNavigationBean.copy(
        navigationTitle = navBean.navigationTitle,
        pageType = navBean.pageType
    )

    // When the header state is not Success, or its data or coupon header is null, an empty
    // ValnodorHeader is passed instead.
    HomeScreenSlot(
        navigationBean = mBottomsheetNavigationBean,
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = (headerUiState(headerState) as? PDPHeaderUIState.Success)
            ?.data?.couponsHeaderViewContentDetails ?: ValnodorHeader(),
        onBack = {
            navigator.popBackStack()
        },
        content = { _ ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White), Alignment.TopStart
            ) {
                CouponScreenData(pdpVm)
            }

        }
    )
}

/**
 * Reads the State value during composition and casts it to PDPHeaderUIState, so the caller can
 * test for the Success case.
 */
private fun headerUiState(state: State<Any?>) = state.value as PDPHeaderUIState


@Composable
fun CouponScreenData(viewmodel: PdpVM) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current

    // Padding is applied twice, so the bottom gets 16 + 80 = 96 dp while the other sides get 16
    // dp; children are spaced 16 dp apart.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
            .padding(16.dp).padding(bottom = 80.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // All three texts read the first promotion, and a missing list or element shows an empty
        // string.
        CustomTextView(
            text = viewmodel.promotionOffers.value.availablePromotions
                ?.getOrNull(0)?.offerText ?: "",
            color = Color.Black,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )
        // Fixed label text. The background comes before the padding in the modifier chain, so the
        // 4 dp padding sits inside the light blue rounded box.
        CustomTextView(
            text = "Auto Apply at Checkout",
            color = Color.Black,
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp,
            modifier = Modifier.background(
                Color(0xFFEBF8FF),
                shape = RoundedCornerShape(4.dp)
            ).padding(horizontal = 4.dp, vertical = 4.dp),
        )
        CustomTextView(
            text = viewmodel.promotionOffers.value.availablePromotions?.getOrNull(0)?.validTill
                ?: "",
            color = Color.Black,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal
        )
        HorizontalDivider()
        // The description goes through ViewUtils.stripHtmlTags before display; a missing one is
        // passed in as an empty string.
        CustomTextView(
            text = ViewUtils.stripHtmlTags(
                viewmodel.promotionOffers.value.availablePromotions
                    ?.getOrNull(0)?.description ?: ""
            ),
            color = Color.Black,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal
        )
    }

}
