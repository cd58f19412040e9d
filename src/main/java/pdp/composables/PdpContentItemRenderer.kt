/*
 * Composes one row of the product detail list. renderItem reads the row's data from items at the
 * given index, and the row's view identifier picks the section composable to show. The class holds
 * the product, view models, navigation objects and UI state holders so each row can pass them
 * along. Three identifiers also look up an optional widget section in dySections by slot label and
 * plot it through PLPScreenComposable.PlotDy when one is found. Rows with missing data, such as no
 * variants, nothing sellable or no offers, leave that part of the section empty.
 */
package pdp.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.bag.ui.findSectionByCampaign
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.plp.PLPScreenComposable
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductVariantsResponse
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galsavik.valnodor.homeDashboard.models.page.Sections

/**
 * One instance serves every row; it keeps nothing of its own beyond these references, so the
 * MutableState holders passed in are the state the rows share and hand on to the section
 * composables.
 */
class PdpContentItemRenderer(
    private val items: List<PdpViewContent>,
    private val detail: ProductDetail,
    private val vm: PdpVM,
    private val isBookmarkEnabled: MutableState<Boolean>,
    private val fullscreenImageVisible: MutableState<Boolean>,
    private val selectedImageIndex: MutableState<Int>,
    private val navigator: Navigator,
    private val model: MainViewModel,
    private val response: ProductVariantsResponse,
    private val quantity: MutableIntState,
    private val shadeSelected: MutableState<String>,
    private val selectedSize: MutableState<String>,
    private val variantLabel: MutableState<String>,
    private val totalQty: MutableLongState,
    private val listState: LazyListState,
    private val cart: CartVM,
    private val dySections: State<List<Sections>>,
    private val navController: NavController,
    private val selectedQty: MutableState<String>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list and must lie within items, or the lookup throws
        // IndexOutOfBoundsException; identifiers matched by no branch below compose nothing, since
        // the when has no else branch.
        val pdpBodyData = items[index]
        // The view identifier selects which PDP section this row shows.
        when (pdpBodyData.viewIdentifier) {
            "100" -> {
                // Widget slot "00" belongs above the overview. It is looked up among the sections
                // in dySections each time this row is composed.
                val container =
                    findSectionByCampaign(getSections(dySections),
                        com.galsavik.valnodor.utils.DyWidgetType.Companion.labelFor(
                            com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                            "00"
                        )
                    )
                // A null lookup just skips the widget; the overview section below is composed in
                // either case.
                if (container != null) {
                    // The click and URL handlers for the widget are built anew on every
                    // composition, unlike the remembered handlers used in the image and coupon
                    // rows.
                    PLPScreenComposable.PlotDy(
                        cart,
                        container,
                        SlotClickHandler(
                            model,
                            cart,
                            navController,
                            detail
                        ),
                        NoOpCallback,
                        model,
                        navigator,
                        UrlNavigationHandler(navigator, navController)
                    )
                }
                ProductOverviewSection(
                    detail,
                    pdpBodyData,
                    vm,
                    PlpNavigationHandler(model, navigator)
                )
            }

            "101" -> ProductImageCarousel(
                detail,
                remember(fullscreenImageVisible) { SetFlagTrue(fullscreenImageVisible) },
                selectedImageIndex,
                vm,
                isBookmarkEnabled.value,
                WishlistToggleHandler(model, cart, detail, vm, navController, shadeSelected, selectedQty),
                navigator,
                model
            )

            "102" -> {
                // The variants section is skipped for null or empty variants.
                if (!response.variants.isNullOrEmpty()) {
                    // The scalar states are read as values, so this row recomposes when quantity,
                    // shade, size or label change; totalQty is passed as the state holder itself
                    // rather than its current value.
                    ProductVariants(
                        response.variants,
                        vm.showVariantSheet,
                        quantity.intValue,
                        shadeSelected.value,
                        totalQty,
                        selectedSize.value,
                        variantLabel.value,
                        SlugNavigationHandler(vm),
                        vm,
                        CdnConfig.sessionToken
                    )
                }
            }

            "103" -> {
                // Shown unless the sizes or the product are explicitly marked as not sellable.
                if (vm.sizeOptionsList.value.sellable != false && detail.sellable != false) {
                    // Because the test is != false, null counts as sellable: sizes null with
                    // product true shows the view, while either one being false hides it.
                    PincodeView(
                        vm.productPrices.value,
                        listState,
                        pdpBodyData,
                        vm,
                        cart,
                        LocalityHandler(vm)
                    )
                }
                // Slot "01" is looked up whether or not the pincode view was shown, so its widget
                // can appear for a product that is not sellable.
                val container2 = findSectionByCampaign(getSections(dySections),
                    com.galsavik.valnodor.utils.DyWidgetType.Companion.labelFor(
                        com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                        "01"
                    )
                )
                if (container2 != null) {
                    PLPScreenComposable.PlotDy(
                        cart,
                        container2,
                        SlotClickHandler2(model, cart, navController, detail),
                        NoOpCallback3,
                        model,
                        navigator,
                        UrlClickHandler(navController, navigator)
                    )
                }
            }

            "104" -> {
                // A null list and an empty list both hide the coupons; two available promotions,
                // for example, show the section.
                val offers = vm.promotionOffers.value.availablePromotions
                if (offers != null && offers.isNotEmpty()) {
                    // The coupon handler is remembered with navigator as its key, so a new one is
                    // built only when a different Navigator instance arrives.
                    PdpCoupons(
                        vm,
                        remember(navigator) { CouponScreenHandler(navigator) }
                    )
                }
            }

            "105" -> ProductDescription(detail, pdpBodyData, vm)

            "106" -> ProductIngredients(
                detail,
                pdpBodyData
            )

            "107" -> ProductHowToUse(
                detail,
                pdpBodyData
            )

            "108" -> ProductAdditionalInfo(
                detail,
                pdpBodyData,
                vm
            )

            "109" -> {
                // Slot "02" is optional like the others, but the LearnMoreVideoWidget after it is
                // composed for this row unconditionally.
                val container3 = findSectionByCampaign(getSections(dySections),
                    com.galsavik.valnodor.utils.DyWidgetType.Companion.labelFor(
                        com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                        "02"
                    )
                )
                if (container3 != null) {
                    PLPScreenComposable.PlotDy(
                        cart,
                        container3,
                        DySlotClickHandler(model, cart, navController, detail),
                        NoOpCallbackAlt,
                        model,
                        navigator,
                        UrlNavigationHandlerAlt(navigator, navController)
                    )
                }
                LearnMoreVideoWidget(navigator, detail)
            }
        }
    }
}
