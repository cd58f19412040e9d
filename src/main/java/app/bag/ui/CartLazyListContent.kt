package app.bag.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.navigation.Navigator
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.bag.models.CartViewContent
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.DyWidgetType
import com.galsavik.valnodor.utils.UIState
import com.sdk.application.cart.CartDetailResponse
import com.sdk.application.cart.CartProductInfo
import com.sdk.application.cart.GetAddressesResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the LazyColumn content of the cart screen: the address card or item rows,
 * the dynamic cart widget sections, the points error row, the cart items, the coupon
 * section and the price summary.
 */
class CartLazyListContent(
    private val vm: CartVM,
    private val addresses: GetAddressesResponse?,
    private val items: List<*>?,
    private val pointsFlag: Ref.BooleanRef,
    private val response: CartDetailResponse?,
    private val emptyState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val rowItems: List<CartViewContent>?,
    private val navigator: Navigator,
    private val sectionsState: State<ArrayList<Sections>?>,
    private val activeBannerResIndex: Int,
    private val model: MainViewModel,
    private val navController: NavController,
    private val contents: List<CartViewContent>?,
    private val productList: List<CartProductInfo>?,
    private val secondaryProductList: List<Any?>,
    private val itemsUpdating: MutableState<Pair<CartProductInfo, Number>?>,
    private val sheetVisible: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val offers: List<CartViewContent>?,
    private val uiState: State<UIState<*>?>,
    private val cartViewContents: List<CartViewContent>?,
    private val breakupIndex: Int
) {

    /**
     * Items are added in on-screen order. Each widget section is added only when
     * findSectionByCampaign returns one, so the item count varies between builds.
     */
    fun buildLazyColumn(scope: LazyListScope) {

        //Address card when a bag summary exists and addresses are saved, otherwise the item rows
        if (vm.getBagSummary().value != null && !addresses?.address.isNullOrEmpty()) {
            // The address card and the item rows are alternatives, so exactly one of them is
            // added.
            scope.item { AddressSectionItem(addresses!!, vm, response, navigator).composeAddressSection(this) }
        } else {
            scope.item { ItemRowContent(emptyState, loadingState, rowItems).renderItem(this) }
        }

        //Dynamic widget section "01".
        findSectionByCampaign(
            sectionsState.value,
            DyWidgetType.labelFor(DyWidgetType.CART_WIDGETS, "01")
        )?.let { sec ->
            scope.item {
                WishlistSectionItem(
                    vm,
                    sec,
                    navigator,
                    model,
                    navController
                ).composeWishlistSection(this)
            }
        }

        //Points error row; skipped when items are present, the points flag is set and response.isValid is not false.
        if (!(items?.size != 0 && (pointsFlag.element == true && response?.isValid != false))) {
            // An empty items list always shows this row. A null list counts as non-empty here
            // because null != 0, so then only the flag and response.isValid decide.
            scope.item { PointsErrorItem(pointsFlag, response, contents).RenderContent(this) }
        }
        // This runs every time the list content is built, not only when a row composes. A null
        // response or id sets "", as the cart load does.
        vm.getPincode().value = response?.id ?: ""
        scope.item {
            CartItemsListContent(
                productList,
                secondaryProductList,
                contents,
                itemsUpdating,
                vm,
                sheetVisible,
                coroutineScope,
                navigator
            ).RenderItems(this)
        }

        //Dynamic widget section "02".
        findSectionByCampaign(
            sectionsState.value,
            DyWidgetType.labelFor(DyWidgetType.CART_WIDGETS, "02")
        )?.let { sec ->
            scope.item {
                BagItemContent(
                    vm,
                    sec,
                    navigator,
                    model,
                    navController
                ).Content(this)
            }
        }

        // The coupon section is always added, with no condition, unlike the widget sections around
        // it.
        scope.item { CouponSectionContent(response, offers, model, navigator, vm, sheetVisible).Content(this) }

        //Dynamic widget section "03".
        findSectionByCampaign(
            sectionsState.value,
            DyWidgetType.labelFor(DyWidgetType.CART_WIDGETS, "03")
        )?.let { sec ->
            scope.item {
                WishlistItemContent(
                    vm,
                    sec,
                    navigator,
                    model,
                    navController
                ).Content(this)
            }
        }


        //Price summary and disclaimer, once the cart has products and is not loading.
        if (response?.items?.isNotEmpty() == true && uiState.value != UIState.LoadingState) {
            // The guard's items check is true only for a non-null response. That is what lets the !!
            // below hold.
            scope.item {
                // with makes the CartBreakupItem the receiver, so its LazyItemScope extension
                // renderItem can run inside this item.
                with(
                    CartBreakupItem(
                        response!!,
                        cartViewContents,
                        breakupIndex
                    )
                ) { renderItem() }
            }
        }

        //Dynamic widget section "04".
        findSectionByCampaign(
            sectionsState.value,
            DyWidgetType.labelFor(DyWidgetType.CART_WIDGETS, "04")
        )?.let { sec ->
            scope.item {
                SectionsContent(
                    vm,
                    sec,
                    navigator,
                    model,
                    navController
                ).renderSections(this)
            }
        }

        //Dynamic widget section "05".
        findSectionByCampaign(
            sectionsState.value, DyWidgetType.labelFor(DyWidgetType.CART_WIDGETS, "05")
        )?.let { sec ->
            scope.item {
                BagSectionItem(
                    vm,
                    sec,
                    navigator,
                    model,
                    navController
                ).composeBagSection(this)
            }
        }
    }
}
