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
import p1.c4_2
import p1.t1_2
import p1.v1_2
import p1.x1_2
import u0.d0_2

/**
 * Draws one row of the product page. The row's view identifier selects the section, and an unknown
 * identifier draws nothing.
 */
class PdpContentItemRenderer(
    private val items: List<PdpViewContent>,
    private val detail: ProductDetail,
    private val vm: PdpVM,
    private val isFavoriteCallback: x1_2<Any?>,
    private val reviewExpandedState: x1_2<Any?>,
    private val isPincodeAvailable: x1_2<Any?>,
    private val navigator: Navigator,
    private val model: MainViewModel,
    private val response: ProductVariantsResponse,
    private val badgeCounter: t1_2,
    private val productImageIndexState: x1_2<Any?>,
    private val listDataState: x1_2<Any?>,
    private val dropdownExpandedState: x1_2<Any?>,
    private val reviewsState2: v1_2,
    private val addReviewLink: d0_2,
    private val cart: CartVM,
    private val cartState: c4_2,
    private val navController: NavController,
    private val selectedReviewUserGroupState: x1_2<Any?>,
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so it must come from the same list.
        val pdpBodyData = items[index]
        // The view identifier selects which PDP section this row shows.
        when (pdpBodyData.viewIdentifier) {
            "100" -> {
                // Widget slot "00" belongs above the overview. It is looked up among the sections
                // in cartState each time this row is composed.
                val container =
                    findSectionByCampaign(getSections(cartState),
                        com.galsavik.valnodor.utils.DyWidgetType.Companion.campaignId(
                            com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                            "00"
                        )
                    )
                // The widget is skipped when no section matches the campaign.
                if (container != null) {
                    PLPScreenComposable.PlotDy(
                        cart,
                        container,
                        OverviewSlotClickHandler(
                            model,
                            cart,
                            navController,
                            detail
                        ),
                        OverviewTrackingCallback,
                        model,
                        navigator,
                        PdpUrlClickHandler(navController, navigator)
                    )
                }
                // The overview is drawn whether or not the widget was found.
                productOverviewSection(
                    detail,
                    pdpBodyData,
                    vm,
                    PlpNavigationHandler(model, navigator)
                )
            }

            "101" -> ProductImageCarousel(
                detail,
                remember(reviewExpandedState) { SetFlagTrue(reviewExpandedState) },
                isPincodeAvailable,
                vm,
                isFavoriteCallback.value as Boolean,
                PdpWishlistToggleHandler(model, cart, detail, vm, navController, productImageIndexState, selectedReviewUserGroupState),
                navigator,
                model
            )

            "102" -> {
                // The variants section is skipped for null or empty variants. The state values
                // below are cast to String and throw for any other type.
                if (!response.variants.isNullOrEmpty()) {
                    ProductVariants(
                        response.variants,
                        vm.isFavorite,
                        badgeCounter.a(),
                        productImageIndexState.value as String,
                        reviewsState2,
                        listDataState.value as String,
                        dropdownExpandedState.value as String,
                        SlugNavigationHandler(vm),
                        vm,
                        CdnConfig.sessionToken
                    )
                }
            }

            "103" -> {
                // Shown unless the sizes or the product are explicitly marked as not sellable.
                if (vm.sizeOptions.value.sellable != false && detail.available != false) {
                    // A null sellable or available flag still shows the pincode view; only an
                    // explicit false hides it.
                    PincodeView(
                        vm.priceResponse.value,
                        addReviewLink,
                        pdpBodyData,
                        vm,
                        cart,
                        LocalityHandler(vm)
                    )
                }
                // Slot "01" is looked up independently, so the widget can appear even when the
                // pincode view is hidden.
                val container2 = findSectionByCampaign(getSections(cartState),
                    com.galsavik.valnodor.utils.DyWidgetType.Companion.campaignId(
                        com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                        "01"
                    )
                )
                if (container2 != null) {
                    // Each widget slot gets its own click, tracking and URL handlers.
                    PLPScreenComposable.PlotDy(
                        cart,
                        container2,
                        SlotClickHandler2(model, cart, navController, detail),
                        NoOpCallback3,
                        model,
                        navigator,
                        UrlClickHandler(navigator, navController)
                    )
                }
            }

            "104" -> {
                // promotions may be null, and the coupon section needs at least one offer.
                val offers = vm.promotionOffers.value.promotions
                if (offers != null && offers.isNotEmpty()) {
                    // remember keyed on navigator reuses one CouponScreenHandler until the
                    // navigator instance changes.
                    PdpCoupons(
                        vm,
                        remember(navigator) { CouponScreenHandler(navigator) }
                    )
                }
            }

            "105" -> ProductDescription(detail, pdpBodyData, vm)

            "106" -> productIngredients(
                detail,
                pdpBodyData
            )

            "107" -> productHowToUse(
                detail,
                pdpBodyData
            )

            "108" -> ProductAdditionalInfo.show(
                detail,
                pdpBodyData,
                vm
            )

            "109" -> {
                // Slot "02" is drawn above the learn-more video when its campaign is present.
                val container3 = findSectionByCampaign(getSections(cartState),
                    com.galsavik.valnodor.utils.DyWidgetType.Companion.campaignId(
                        com.galsavik.valnodor.utils.DyWidgetType.PDP_WIDGETS,
                        "02"
                    )
                )
                if (container3 != null) {
                    PLPScreenComposable.PlotDy(
                        cart,
                        container3,
                        DySlotClickHandler(model, cart, navController, detail),
                        NoOpTracking,
                        model,
                        navigator,
                        LearnMoreUrlClickHandler(navigator, navController)
                    )
                }
                // The learn-more video is always drawn for this row, even when the widget is
                // absent.
                LearnMoreVideoWidget(navigator, detail)
            }
        }
    }
}
