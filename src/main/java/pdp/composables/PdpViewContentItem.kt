/*
 * Composable wrappers that draw one product-page row, one recommendation section and the promotion
 * list inside the product page's lazy list. The first two wrap their single element in a
 * one-element list and have the renderer draw index 0, so each lazy item reuses renderers built
 * for whole lists. State holders such as quantity, shade, size and the bookmark flag are passed in
 * rather than created here, so reads and writes act on the caller's state.
 */
package pdp.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductVariantsResponse
import ui.components.text.CustomTextView

/** One configured row of the product page. */
@Composable
fun LazyItemScope.PdpViewContentItem(
    viewContent: PdpViewContent,
    pdpdata: ProductDetail,
    viewModel: PdpVM,
    isBookmarkEnabled: MutableState<Boolean>,
    fullscreenImageVisible: MutableState<Boolean>,
    selectedImageIndex: MutableState<Int>,
    navigator: Navigator,
    mainViewModel: MainViewModel,
    pdpVariants: ProductVariantsResponse,
    quantity: MutableIntState,
    shadeSelected: MutableState<String>,
    selectedSize: MutableState<String>,
    variantLabel: MutableState<String>,
    totalQty: MutableLongState,
    listState: LazyListState,
    cartVM: CartVM,
    dySections: State<List<Sections>>,
    navController: NavController,
    selectedQty: MutableState<String>
) {
    // A new renderer is built on each composition, with index 0 as the only valid index. The
    // arguments follow the renderer's parameter order, and several share a type, so moving one
    // would silently pass, for example, shadeSelected as selectedSize.
    PdpContentItemRenderer(
        listOf(viewContent), pdpdata, viewModel, isBookmarkEnabled, fullscreenImageVisible,
        selectedImageIndex, navigator, mainViewModel, pdpVariants, quantity, shadeSelected,
        selectedSize, variantLabel, totalQty, listState, cartVM, dySections, navController, selectedQty
    ).renderItem(this, 0)
}

/** One DY recommendation section below the product rows. */
@Composable
fun LazyItemScope.DySectionItem(
    section: Sections,
    cartVM: CartVM,
    mainViewModel: MainViewModel,
    navigator: Navigator,
    navController: NavController,
    productDetail: ProductDetail
) {
    // with makes the SectionItemContent the receiver of renderItem, and 0 is its only section.
    with(SectionItemContent(listOf(section), cartVM, mainViewModel, navigator, navController, productDetail)) {
        renderItem(0)
    }
}

/** The product's promotions; a tap opens the coupon details screen. */
@Composable
fun PdpCoupons(viewModel: PdpVM, onOfferClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null availablePromotions leaves the column empty, and a missing offerText shows as
        // empty text. Every offer calls the same onOfferClick with no argument, so the callback
        // gets no indication of which offer was tapped.
        viewModel.promotionOffers.value.availablePromotions?.forEach { offer ->
            CustomTextView(
                modifier = Modifier.noRippleClickable { onOfferClick() },
                text = offer.offerText ?: "",
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
