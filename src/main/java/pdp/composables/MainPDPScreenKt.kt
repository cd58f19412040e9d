/*
 * Shows a product detail page and its add-to-bag flow. MainPDPScreen stores the product slug from
 * the navigation bean, reads header and product state from a Hilt-provided PdpVM, and places
 * PDPContent inside HomeScreenSlot with back, cart and share handlers. PDPContent picks the
 * preselected variant and logs view analytics once a shade label exists. In one Box it stacks the
 * content list, recommendation sections, a slider drawer, the shade sheet, a fullscreen image
 * carousel and the bottom bar. PdpBottomTab reads the cart UI flow to choose the button state and
 * holds the quantity dropdown. Fullscreen visibility, the shade label and the chosen quantity are
 * hoisted so the back handlers, list items and bottom bar share them.
 */
package pdp.composables

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.pdp.PDPHeaderUIState
import com.galsavik.valnodor.pdp.PdpVM
import com.galsavik.valnodor.pdp.models.CommonText
import com.galsavik.valnodor.pdp.models.PdpViewContent
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.pdp.utility.PDPUIState
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import com.sdk.application.catalog.ProductDetail
import com.sdk.application.catalog.ProductSizes
import com.sdk.application.catalog.ProductVariantItemResponse
import com.sdk.application.catalog.ProductVariantsResponse
import com.sdk.application.share.ShortLinkReq
import org.json.JSONObject
import kotlinx.coroutines.launch
import app.navigation.Navigator
import analytics.AnalyticsTracker
import app.analytics.AnalyticsParam
import app.dashboard.header.customButton
import app.dashboard.header.HomeScreenSlot
import app.valnodor.NavigationMapper
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import destinations.BagDestination
import destinations.LoginDestination
import divider.AppDivider
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable

/**
 * Entry composable for the product page. It keeps the fullscreen flag, the image index and the
 * header title in remembered state. It switches the slot content on the product state, so Error
 * and any unmatched state draw nothing, Loading draws a placeholder, and Success draws PDPContent.
 */
@Composable
fun MainPDPScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Keyed on Unit, so the bag count is requested once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        cartVM.getBagItemsCount()
    }

    // This runs in the composable body, not in an effect, so the slug is parsed and stored again
    // on every recomposition. For a product action, extras must be a JSON object string, because
    // the JSONObject constructor throws otherwise.
    if (navBean.actionType == "product") {
        RtssLog.log(
            "pdpData",
            navBean.extras::class.simpleName + " " + navBean.actionType
        )
        // optJSONArray gives null when "slug" is missing or is not an array. Together with the
        // length check, this leaves the stored slug unchanged in those cases and when the array is
        // empty.
        val slugArray = JSONObject(navBean.extras).optJSONArray("slug")
        if (slugArray != null && slugArray.length() > 0) {
            // Only the first slug is kept. CdnConfig.sessionToken is read later to build the share
            // URL and the analytics screen value.
            CdnConfig.sessionToken = slugArray.getString(0)
        }
    }
    val viewModel: PdpVM = hiltViewModel()
    val pdpHeaderStateFlow = viewModel.headerStateFlow.collectAsStateLifecycleAware()
    val pdpStateFlow = viewModel.pdpStateFlow.collectAsStateLifecycleAware()
    // Null unless the product state is Success. Share and PDPContent fall back to an empty name or
    // an empty ProductDetail in that case.
    val data = (getPdpState(pdpStateFlow) as? PDPUIState.Success)?.data
    val context = LocalContext.current
    // This is passed to PDPContent as its shadeSelected argument. There it holds the "header:
    // variant name" label, not an image URL.
    val selectedProductImage = remember { mutableStateOf("") }

    // Holds the brand name once the product loads, and becomes the header title through
    // sectionNavBean. It is empty until then.
    val selectedItem = remember { mutableStateOf("") }

    // Keyed on the state object, so the block reruns each time a new state is emitted. Only a
    // Success state sets the title (an empty string when brand is null) and tells the cart view
    // model that the page is "products".
    LaunchedEffect(getPdpState(pdpStateFlow)) {
        if (getPdpState(pdpStateFlow) is PDPUIState.Success) {
            setStringValue(
                selectedItem,
                (getPdpState(pdpStateFlow) as PDPUIState.Success).data.brand?.name ?: ""
            )
            cartVM.setPageValue("products")
        }
    }
    // Shared by the system back handler, the slot's onBack and PDPContent. Back closes the
    // carousel before it leaves the screen.
    val fullscreenImageVisible = remember { mutableStateOf(false) }
    // Passed to PDPContent as selectedImageIndex. The list items and the fullscreen carousel read
    // and write the same index, which starts at 0.
    val sizeIndex = remember { mutableIntStateOf(0) }

    // The first back press while the carousel is open only hides it. Only a press with the
    // carousel hidden pops the navigator.
    BackHandler {
        if (fullscreenImageVisible.value) {
            fullscreenImageVisible.value = false
        } else {
            navigator.popBackStack()
        }
    }
    // A fresh bean that only carries the header title and the action type
    val sectionNavBean = NavigationBean().copy(
        title = getStringValue(selectedItem),
        actionType = navBean.actionType
    )
    // Until the header state is PDPHeaderSuccessState, the header is an empty ValnodorHeader.
    val headerViewContentDetails =
        (getPdpHeaderState(pdpHeaderStateFlow) as? PDPHeaderUIState.Success)?.data?.headerViewContentDetails
            ?: ValnodorHeader()

    // The fifth argument is false while the variant sheet is shown, so the slot gets the inverse
    // of showVariantSheet.
    HomeScreenSlot(
        sectionNavBean,
        mainViewModel,
        cartVM,
        headerViewContentDetails,
        !viewModel.showVariantSheet.value,
        content = { _ ->
            when (getPdpState(pdpStateFlow)) {
                is PDPUIState.Error -> {}

                // Shown while the product request is in flight. Error renders nothing.
                PDPUIState.Loading -> PdpDefaultScreen()

                is PDPUIState.Success -> {
                    // pdpViewContent and commonText are null until the header state is Success.
                    // With null pdpViewContent the content list is empty, and with null commonText
                    // the quantity dropdown has no entries.
                    PDPContent(
                        navBean,
                        (getPdpHeaderState(pdpHeaderStateFlow) as? PDPHeaderUIState.Success)?.data?.pdpViewContent,
                        data ?: ProductDetail(),
                        viewModel._productVariants.value,
                        viewModel,
                        navigator,
                        mainViewModel,
                        fullscreenImageVisible,
                        sizeIndex,
                        cartVM,
                        navController,
                        (getPdpHeaderState(pdpHeaderStateFlow) as? PDPHeaderUIState.Success)?.data?.commonText,
                        selectedProductImage,
                    )
                }

                else -> {}
            }
        },
        onBack = {
            if (fullscreenImageVisible.value) {
                fullscreenImageVisible.value = false
            } else {
                navigator.popBackStack()
            }
        },
        onCartClick = { type ->
            if (type == "cart") {
                // The handler acts only for the "cart" type. It pops the top entry before opening
                // the bag, and launchSingleTop stops a second bag entry from being stacked when
                // one is already on top.
                RtssLog.log("cart---PDP", "clicked")
                navController.popBackStack()
                navController.navigate(BagDestination.route) {
                    launchSingleTop = true
                }
            }
        },
        onShareClick = { type ->
            if (type == "share") {
                // The share URL ends with the slug last stored in CdnConfig.sessionToken. That is
                // either the slug from this screen's navigation bean or the one set when a slider
                // item was opened.
                val shareUrl = "https://shop.example/product/" + CdnConfig.sessionToken
                // The product name is empty when the product state is not Success.
                val shortLinkReq = ShortLinkReq(data?.name ?: "", shareUrl)
                // The chooser opens only inside the short-link callback, so nothing is shown until
                // that request returns.
                viewModel.createShortLink(shortLinkReq, ShareProductAction(data, context))
            }
        },
    )
}

/**
 * Draws the loaded product. Local remembered state (quantity index, shade label, size key, variant
 * label, chosen quantity) is filled by the variant effect and then shared with every
 * PdpViewContentItem, the shade sheet and the bottom bar. Recommendation sections come from
 * viewModel.recommendations and are used both as list rows and as an overlaid slider.
 */
@Composable
fun PDPContent(
    navBean: NavigationBean,
    pdpViewContent: List<PdpViewContent>?,
    pdpdata: ProductDetail,
    pdpVariants: ProductVariantsResponse,
    viewModel: PdpVM,
    navigator: Navigator,
    mainViewModel: MainViewModel,
    fullscreenImageVisible: MutableState<Boolean>,
    selectedImageIndex: MutableState<Int>,
    cartVM: CartVM,
    navController: NavController,
    commonText: List<CommonText>?,
    shadeSelected: MutableState<String>,
) {
    val context = LocalContext.current

    // Starts at -1, meaning no variant has been chosen yet. The variant effect replaces it with
    // the sorted index of the current product.
    var quantity = remember { mutableIntStateOf(-1) }
    // Set by the variant effect to the hash code of the selected variant's value as a Long, or 0
    // when that value is null.
    var totalQty = remember { mutableLongStateOf(0L) }
    var selectedSize = remember { mutableStateOf("") }
    var variantLabel = remember { mutableStateOf("") }
    val isBookmarkEnabled = remember { mutableStateOf(false) }
    // Reassigned on every recomposition, so it always reflects cartVM.getWishlistIds(). It is false
    // when the list is empty.
    isBookmarkEnabled.value =
        cartVM.getWishlistIds().isNotEmpty() && cartVM.getWishlistIds().any { productId -> productId == pdpdata.uid }
    val coroutineScope = rememberCoroutineScope()
    // Zero when commonText is null or empty. Then (1..0) is an empty range and the dropdown has no
    // items. With 5 it offers "1" to "5".
    val maximumQuantity = commonText?.firstOrNull()?.maximumQuantityForCart ?: 0
    // The quantity shown in the bottom bar. It starts at "1" and is replaced only by picking an
    // item from the dropdown.
    var selectedQty = remember { mutableStateOf("1") }
    // Recommendation sections feed both the LazyColumn rows and the slider drawer lookup.
    val dySections = viewModel.recommendations.collectAsStateLifecycleAware()
    RtssLog.log("check_pdpVariants", pdpVariants.toString())

    // Reruns when the variants response or the product state changes. Only the first
    // variant group, index 0, is read.
    LaunchedEffect(pdpVariants, viewModel.pdpStateFlow.value) {
        val variant = pdpVariants.variants?.getOrNull(0)
        // Sorted by colorName and then by name. The index found below refers to this sorted order, not
        // the response order. compareBy puts null keys before non-null ones.
        val sortedItems = variant?.items
            ?.sortedWith(compareBy<ProductVariantItemResponse>({ it.colorName }, { it.name }))

        // The index is 0 when there are no sorted items. It is -1 when no item's uid equals
        // pdpdata.uid, and setVariantList receives that value as is.
        val selectedIndex = sortedItems?.indexOfFirst { it.uid == pdpdata.uid } ?: 0
        // A new state object is assigned, not a value on the existing one. Any holder of the old
        // cartQuantity state does not see this index. When uid is unmatched, the value stored here
        // is -1.
        viewModel.cartQuantity = mutableIntStateOf(selectedIndex)

        // getOrNull(-1) returns null, so an unmatched uid leaves the image empty and skips the
        // guarded block below.
        val selectedVariant = sortedItems?.getOrNull(selectedIndex)
        // The thumbnail in the bottom bar reads this state. It is empty when the variant has no
        // media.
        viewModel.selectedProductImage.value = selectedVariant?.medias?.firstOrNull()?.url ?: ""

        // Prefers colorName when it is non-empty and otherwise uses name. For example, with variant.header
        // "Shade", an empty colorName and name "02", the label becomes "Shade: 02".
        val variantName = if (!selectedVariant?.colorName.isNullOrEmpty()) {
            selectedVariant?.colorName
        } else {
            selectedVariant?.name
        }
        // When there is no first variant group or no matching item, the shade label, quantity,
        // size and variant label keep their previous values.
        if (variant != null && selectedVariant != null) {
            // Writing this label restarts the analytics effect below, because that effect is keyed
            // on the label.
            shadeSelected.value = "${variant.header}: $variantName"
            quantity.intValue = selectedIndex
            viewModel.cartQuantity = mutableIntStateOf(selectedIndex)
            // Stores the hash code of the variant's value, not a count read from the response.
            totalQty.longValue = (selectedVariant.value?.hashCode() ?: 0).toLong()
            selectedSize.value = variant.key ?: ""
            variantLabel.value = variant.header ?: ""
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val listState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the scrolling flag flips, not on each scroll
    // frame.
    val isScrolled = remember { derivedStateOf { listState.isScrollInProgress } }
    // The keyboard is hidden on each recomposition in which a list scroll is in progress.
    if (isBackEnabled(isScrolled)) {
        keyboardController?.hide()
    }

    // The view events fire once for each distinct non-empty shade label. They wait until the
    // variant effect resolves a variant and fire again if the shade changes.
    LaunchedEffect(shadeSelected.value) {
        if (shadeSelected.value.isNotEmpty()) {
            val itemData = Bundle().apply {
                // The item name and categories come from product attributes through
                // ViewUtils.getUserAttribute, not from pdpdata.name.
                putString("item_id", pdpdata.uid.toString())
                putString("item_name", ViewUtils.getUserAttribute(pdpdata.attributes, "custom-attribute-7"))
                putString("item_variant", shadeSelected.value)
                putString("index", "0")
                putString("item_brand", pdpdata.brand?.name ?: "")
                putString("item_category", ViewUtils.getUserAttribute(pdpdata.attributes, "custom-attribute-1"))
                putString("item_category2", ViewUtils.getUserAttribute(pdpdata.attributes, "custom-attribute-2"))
                putString("item_category3", ViewUtils.getUserAttribute(pdpdata.attributes, "custom-attribute-3"))
                // The effective maximum price is truncated by toInt. When the price is missing,
                // Kotlin's null toString sends the text "null".
                putString("price", viewModel.productSizes.value.price?.effective?.max?.toInt().toString())
                // The discount is the marked price minus the effective price, truncated. For example,
                // 1500.0 − 1299.0 is sent as "201", and either price missing gives "null".
                putString(
                    "discount",
                    viewModel.productSizes.value.price?.effective?.max?.let { effectivePrice ->
                        viewModel.productSizes.value.price?.marked?.max?.minus(effectivePrice)
                    }?.toInt().toString()
                )
            }
            // Reported with value "0" and the currency of the effective price, or an empty
            // currency when none is set.
            AnalyticsTracker.logItemsEvent(
                screenName = "product-(" + pdpdata.name + ")",
                event = "view_item",
                currency = viewModel.productSizes.value.price?.effective?.currencyCode ?: "",
                value = "0",
                bundle = itemData
            )
            // The product uid is passed in both id positions. The quantity is always "1".
            AnalyticsTracker.trackProductViewed(
                "product-(" + pdpdata.name + ")",
                pdpdata.uid.toString(),
                pdpdata.uid.toString(),
                pdpdata.categories?.firstOrNull()?.name ?: "",
                pdpdata.name,
                pdpdata.brand?.name,
                viewModel.productSizes.value.price?.effective?.max.toString(),
                "1",
                pdpdata.discount.toString(),
                pdpdata.price?.effective?.currencyCode ?: ""
            )
            AnalyticsTracker.logFirebaseEvent(
                "screen_view",
                mapOf(
                    AnalyticsParam.HOST_NAME to "shop.example",
                    AnalyticsParam.CONTENT_GROUP to "PDP",
                    AnalyticsParam.SCREEN_CLASS to pdpdata.name,
                    AnalyticsParam.SCREEN_NAME to "product-(" + pdpdata.name + ")"
                ),
                screenName = "product-(" + pdpdata.name + ")"
            )
            // Falls back to the effective price when no marked price is set
            var productPrice = pdpdata.price?.marked?.max?.toString() ?: ""
            if (productPrice.isEmpty()) {
                // When the effective maximum price is also null, toString yields the text "null"
                // and not an empty string.
                productPrice = pdpdata.price?.effective?.max.toString()
            }
            ProductEventTracker.trackProductEvent(
                context,
                "Product Detail View",
                ProductDataEvent(
                    pdpdata.price?.effective?.currencySymbol ?: "",
                    pdpdata.uid.toString(),
                    pdpdata.brand?.name ?: "",
                    productPrice
                )
            )
        }
    }

    // Box children are drawn in order, so the slider, shade sheet, carousel and bottom bar all sit
    // over the list.
    Box(modifier = Modifier.fillMaxSize()) {
        // The 80dp bottom padding leaves space under the list where the bottom bar is drawn on
        // top.
        LazyColumn(
            modifier = Modifier
                .background(Color.Transparent)
                .padding(bottom = 80.dp)
                .animateContentSize(tween()),
            state = listState
        ) {
            // Each content row gets the full set of shared states, so changes made inside a row
            // (shade, quantity, image index, bookmark) reach the sheet and the bottom bar.
            items(pdpViewContent ?: emptyList(), key = { it.hashCode() }) { viewContent ->
                PdpViewContentItem(
                    viewContent,
                    pdpdata,
                    viewModel,
                    isBookmarkEnabled,
                    fullscreenImageVisible,
                    selectedImageIndex,
                    navigator,
                    mainViewModel,
                    pdpVariants,
                    quantity,
                    shadeSelected,
                    selectedSize,
                    variantLabel,
                    totalQty,
                    listState,
                    cartVM,
                    dySections,
                    navController,
                    selectedQty
                )
            }
            // Campaign sections coded 00, 01 and 02 are left out of the list
            val filteredSections = getSections(dySections).filterNot { section ->
                section.props?.campagin?.value?.startsWith("00") == true ||
                    section.props?.campagin?.value?.startsWith("01") == true ||
                    section.props?.campagin?.value?.startsWith("02") == true
            }
            // Recommendation rows come after all product content rows, in the order the
            // recommendations flow gives them.
            items(filteredSections) { section ->
                DySectionItem(section, cartVM, mainViewModel, navigator, navController, pdpdata)
            }
        }

        // Only the first section with the "Slider Drawer Horizontal" template is drawn as the
        // overlaid slider, anchored at the middle of the right edge.
        if (getSections(dySections).isNotEmpty()) {
            val sliderSection = getSections(dySections).find { section ->
                section.meta?.templateName == "Slider Drawer Horizontal"
            }
            if (sliderSection != null) {
                RecentlyViewedItems(
                    cartVM,
                    Modifier.align(Alignment.CenterEnd),
                    sliderSection.items ?: ArrayList(),
                    sliderSection.meta ?: Custom(),
                    { isAdd, type, index, offprice, price, name, attr1, attr2, attr3, decisionId, slotId, cat, brand, coupon ->
                        val userId = mainViewModel.userSchemaValue.value.userId
                        if (!userId.isNullOrEmpty()) {
                            if (isAdd) {
                                cartVM.fetchCartItemsByType(type, index) { _, _ ->
                                    RtssLog.log("wishlist_add", pdpdata.uid.toString() + " " + index)
                                }
                            } else {
                                cartVM.removeFromWishlist(type, index) {
                                    RtssLog.log("wishlist_remove", pdpdata.uid.toString() + " " + index)
                                }
                            }
                            val engagement = Engagement()
                            engagement.type = "SLOT_CLICK"
                            engagement.slotId = slotId
                            engagement.decisionId = decisionId
                            mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                        } else {
                            navController.navigate(LoginDestination.route)
                        }
                    },
                    { action, title, decisionId, slotId ->
                        if (action.page?.type == "product") {
                            CdnConfig.sessionToken = action.page?.params?.slug?.getOrNull(0) ?: ""
                            val bean = NavigationBean()
                            bean.pageType = "pdp_screen"
                            bean.title = title
                            val direction = NavigationMapper.toRoute(bean)
                            // Navigation is skipped when NavigationMapper.toRoute returns null, but the
                            // engagement below is still reported.
                            if (direction != null) {
                                navigator.navigate(direction)
                            }
                            val engagement = Engagement()
                            engagement.type = "SLOT_CLICK"
                            engagement.slotId = slotId
                            engagement.decisionId = decisionId
                            mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                        }
                    },
                    { slug, index, name, offprice, price, decisionId, slotId, brand, category, currency ->
                        val isAddedToBag = mutableStateOf(false)
                        // Signed-out users are logged by device id instead of user id.
                        val userId = if (!mainViewModel.userSchemaValue.value.userId.isNullOrEmpty()) {
                            mainViewModel.userSchemaValue.value.userId ?: ""
                        } else {
                            ViewUtils.deviceId
                        }
                        AnalyticsTracker.logFirebaseEvent(
                            "add_to_cart",
                            mapOf(
                                AnalyticsParam.USER_ID to userId,
                                AnalyticsParam.EVENT_TYPE to "click",
                                AnalyticsParam.SCREEN_TYPE to if (mainViewModel.plpType.value == "brand") {
                                    "brands"
                                } else if (mainViewModel.plpType.value == "collection") {
                                    "collection"
                                } else {
                                    "products"
                                },
                                AnalyticsParam.SCREEN_VALUE to "product-" + CdnConfig.sessionToken,
                                AnalyticsParam.ITEM_LIST_ID to pdpdata.uid.toString(),
                                AnalyticsParam.ITEM_NAME to pdpdata.name.toString(),
                                AnalyticsParam.PRICE to pdpdata.price?.effective.toString(),
                                AnalyticsParam.PRICE to pdpdata.price?.marked.toString()
                            ),
                            screenName = "product-(" + pdpdata.name + ")"
                        )
                        // For slider add-to-bag, the engagement is reported only from addToBag's
                        // callback.
                        cartVM.addToBag(slug) {
                            isAddedToBag.value = true
                            val engagement = Engagement()
                            engagement.type = "SLOT_CLICK"
                            engagement.slotId = slotId
                            engagement.decisionId = decisionId
                            mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                        }
                    },
                    !mainViewModel.userSchemaValue.value.userId.isNullOrEmpty()
                )
            }
        }

        // The shade sheet slides up from the bottom over 500ms. The `{ it }` offset starts it one
        // full height below its place. ViewAllShades gets the shared label, quantity and totalQty,
        // and it hides itself through showVariantSheet.
        AnimatedVisibility(
            visible = viewModel.showVariantSheet.value,
            enter = slideInVertically(animationSpec = tween(500)) { it },
            exit = slideOutVertically(animationSpec = tween(500)) { it }
        ) {
            Surface {
                // A null slug from the sheet becomes an empty string before SlugNavigationHandler
                // gets it.
                ViewAllShades(viewModel.showVariantSheet, quantity, shadeSelected, totalQty, pdpVariants.variants, pdpdata, { slug -> SlugNavigationHandler(viewModel)(slug ?: "") }, null)
            }
        }

        // The carousel opens at the shared image index. Its close callback only clears the flag,
        // which also brings the bottom bar back.
        AnimatedVisibility(
            visible = fullscreenImageVisible.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(Color.Transparent)
            ) {
                FullscreenImageCarousel(pdpdata, selectedImageIndex.value) {
                    fullscreenImageVisible.value = false
                }
            }
        }

        // The bottom bar slides out over 400ms while the carousel is visible, so its button cannot
        // be pressed then.
        AnimatedVisibility(
            visible = !fullscreenImageVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(animationSpec = tween(400)) { it },
            exit = slideOutVertically(animationSpec = tween(400)) { it }
        ) {
            Card(
                modifier = Modifier.align(Alignment.BottomCenter),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                elevation = CardDefaults.cardElevation(defaultElevation = 20.dp)
            ) {
                PdpBottomTab(
                    cartVM = cartVM,
                    viewModel = viewModel,
                    selectedProductImage = viewModel.selectedProductImage,
                    productsize = viewModel.productSizes.value,
                    isRequiredDropdown = true,
                    callAddToCart = { qty ->
                        coroutineScope.launch {
                            // rememberCoroutineScope ties this launch to PDPContent's composition.
                            // Leaving the screen cancels a pending add. The shade label is sent as
                            // the variant.
                            cartVM.addItemToBag(pdpdata, shadeSelected.value, qty, context)
                        }
                    },
                    selectedItem = selectedQty,
                    dropDownItems = (1..maximumQuantity).map { it.toString() }
                )
            }
        }
    }
}

/**
 * Bottom bar with the variant thumbnail, a quantity selector and the add-to-bag button. The chosen
 * quantity is written back into selectedItem, and callAddToCart receives it as a string.
 */
@Composable
fun PdpBottomTab(
    cartVM: CartVM,
    viewModel: PdpVM,
    selectedProductImage: MutableState<String>,
    productsize: ProductSizes,
    isRequiredDropdown: Boolean?,
    callAddToCart: (String) -> Unit,
    selectedItem: MutableState<String>,
    dropDownItems: List<String>,
) {
    val cartUiState = cartVM.cartUiFlow.collectAsStateLifecycleAware()
    // True only while the cart state is Loading with isLoading set. Every other cart state counts
    // as not adding.
    val isAddingToCart = (getCartState(cartUiState) as? CartUIState.Loading)?.isLoading ?: false
    val isDropdownExpanded = remember { mutableStateOf(false) }
    // Only an explicit false from productsize.sellable marks the item out of stock, and null does not.
    // isRequiredDropdown == false has the same effect.
    val outOfStock = productsize.sellable == false || isRequiredDropdown == false
    RtssLog.log("check_product_price", productsize.price?.effective?.max.toString())
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(40.dp)) {
            AppImage(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(8.dp)),
                selectedProductImage.value
            )
        }

        Box(
            modifier = Modifier
                .width(65.dp)
                .height(40.dp)
                .border(1.dp, Color.DarkGray, RoundedCornerShape(8.dp))
                .noRippleClickable {
                    // A tap toggles the menu, so a second tap on the box closes it.
                    isDropdownExpanded.value = !isDropdownExpanded.value
                },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = selectedItem.value,
                    color = colorResource(R.color.black),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light
                )
                AppImage(
                    Modifier.size(14.dp),
                    (if (isDropdownExpanded.value) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down).toString(),
                    tint = Color.Black
                )
            }
            DropdownMenu(
                expanded = isDropdownExpanded.value,
                onDismissRequest = { isDropdownExpanded.value = false },
                modifier = Modifier
                    .width(64.dp)
                    .background(Color.Transparent)
            ) {
                // A divider is drawn only between items. Three items give two dividers, and none
                // follows the last item.
                dropDownItems.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = {
                            selectedItem.value = item
                            isDropdownExpanded.value = false
                        }
                    )
                    if (index < dropDownItems.size - 1) {
                        AppDivider(thickness = 8.dp, color = Color(0xFFE5E5E5))
                    }
                }
            }
        }

        val effectivePrice = viewModel.productSizes.value.price?.effective?.max
        // An effective maximum price of 1.0 or less disables the button, and a null price counts
        // as 0.0. For example, 0.99 is disabled and 1.01 is enabled.
        val isButtonEnabled = !outOfStock && (effectivePrice ?: 0.0) > 1.0
        // While an add is in flight, the button shows the adding label and is passed false, so it
        // is disabled.
        if (isAddingToCart) {
            customButton(
                Modifier,
                "ADDING TO BAG...",
                false,
                { callAddToCart(selectedItem.value) },
                backgroundColor = Color(0xFFDD0031),
                borderColor = Color.Transparent
            )
        } else {
            // Out of stock takes priority over the normal label.
            val addToBag = if (outOfStock) {
                "OUT OF STOCK"
            } else if (isAddingToCart) {
                "ADDING TO BAG..."
            } else {
                "ADD TO BAG"
            }
            customButton(
                Modifier,
                addToBag,
                isButtonEnabled,
                { callAddToCart(selectedItem.value) },
                backgroundColor = Color(0xFFDD0031),
                borderColor = Color.Transparent
            )
        }
    }
}

/**
 * Returns the scroll-in-progress flag it is given. The caller uses it to decide when to hide the
 * keyboard.
 */
private fun isBackEnabled(pdpAddToBagStatusFlow: State<Boolean>): Boolean {
    return pdpAddToBagStatusFlow.value
}

/**
 * Each of these helpers only reads .value, so a call in a composable subscribes that composable to
 * the state.
 */
private fun getPdpHeaderState(pdpHeaderStateFlow: State<PDPHeaderUIState>): PDPHeaderUIState {
    return pdpHeaderStateFlow.value
}

private fun getPdpState(pdpStateFlow: State<PDPUIState>): PDPUIState {
    return pdpStateFlow.value
}

private fun getCartState(cartStateFlow: State<CartUIState>): CartUIState {
    return cartStateFlow.value
}

private fun getStringValue(value: State<String>): String {
    return value.value
}

private fun setStringValue(value: MutableState<String>, stringValue: String) {
    value.value = stringValue
}

/**
 * Internal rather than private, so other files in the module can call it.
 */
internal fun getSections(sections: State<List<Sections>>): List<Sections> {
    return sections.value
}
