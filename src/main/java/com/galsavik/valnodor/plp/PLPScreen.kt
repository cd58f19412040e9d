/*
 * Draws the product listing screen and one product card. PLPScreen takes its view model from the
 * back stack entry and loads the first page only while plpVM.isFirstLoad is true. It then collects
 * three flows: paged products, DY sections and the listing state. It builds the callbacks for
 * opening a product and for wishlist taps, and hands them to PlpGridItemContent and
 * PlpSectionItemRenderer, which draw grid cells and DY sections. productItemCompat draws a single
 * card and sends its two taps to SelectItemTrigger and AddToCartClickLambda.
 */
package com.galsavik.valnodor.plp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.dashboard.header.HomeScreenSlot
import app.navigation.Navigator
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.headerModels.ValnodorHeader
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.CdnConfig
import org.json.JSONObject
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/**
 * The product listing of a brand, collection or search: sort and filter, the brand's banners, the
 * DY widgets of the listing and a two-column grid of products that pages in as it scrolls.
 */
@Composable
fun PLPScreen(
    navBean: NavigationBean,
    mainViewModel: MainViewModel,
    cartVM: CartVM,
    navigator: Navigator,
    navBackStackEntry: NavBackStackEntry,
    navController: NavController
) {
    // Scoped to this back stack entry, so the listing, its paging and isFirstLoad outlive
    // recomposition but belong to this one entry.
    val plpVM: PLPViewModel = hiltViewModel(navBackStackEntry)
    val config = mainViewModel.plpConfiguration.value
    // Seeded once from mainViewModel.plpSlug. PlpDataUpdater may replace it from the link's extras
    // before it is copied into plpVM.brandId.
    val slugState = remember { mutableStateOf(mainViewModel.plpSlug.value) }
    // A storefront link names its listing kind as the page type; other openers set plpType.
    val type = remember {
        // For example, pageType "brand" is kept as is. A pageType of "pdp_screen" or null falls
        // back to plpType, and an empty plpType gives "products". Being remembered, the result
        // stays fixed for this composition.
        navBean.pageType?.takeIf { it in listOf("collection", "products", "brand") }
            ?: mainViewModel.plpType.value.ifEmpty { "products" }
    }
    // Keyed on Unit, so it runs once when the screen enters composition; the isFirstLoad check
    // then decides whether to load at all.
    LaunchedEffect(Unit) {
        if (plpVM.isFirstLoad) {
            // Extras are JSON text, and JSONObject throws on an empty string, so the check must
            // come before parsing.
            if (navBean.extras.isNotEmpty()) {
                PlpDataUpdater(JSONObject(navBean.extras), mainViewModel, slugState, navBean)()
            }
            // Order matters: type is stored and brandId is copied from slugState only after
            // PlpDataUpdater has run, so the fetch uses the link's slug.
            mainViewModel.plpType.value = type
            plpVM.brandId = slugState.value
            plpVM.fetchProducts(type, plpVM.sortValue, navBean.id)
        }
    }
    // The grid reads itemCount and items from this; it grows as further pages arrive.
    val products = plpVM.filterState.collectAsLazyPagingItems()
    val dySections by plpVM.dyItemsState.collectAsState()
    // Only the Success2 case is checked below, where it gates the empty-result content.
    val uiState by plpVM.uiStateFlow.collectAsState()

    // Opens a product page. The slug goes into the extras as a one-element JSON array, e.g.
    // {"slug":["abc"]}, and is also written to CdnConfig.sessionToken; the third argument is
    // ignored. If toRoute returns null, nothing navigates.
    val openProduct: (String, String, String) -> Unit = { title, slug, _ ->
        CdnConfig.sessionToken = slug
        val bean = NavigationBean(navigationTitle = title, pageType = "pdp_screen", extras = JSONObject().put("slug", org.json.JSONArray().put(slug)).toString())
        NavigationMapper.toRoute(bean)?.let { navigator.navigate(it) }
    }
    // The fourteen-argument wishlist callback for grid cells uses only the flag and the item id.
    // When added is true it calls fetchCartItemsByType with "products"; otherwise it calls
    // removeFromWishlist. Both results are dropped.
    val onWishlist: (Boolean, String?, Int, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?) -> Unit =
        { added, _, itemId, _, _, _, _, _, _, _, _, _, _, _ ->
            if (added) cartVM.fetchCartItemsByType("products", itemId) { _, _ -> } else cartVM.removeFromWishlist("products", itemId) {}
        }
    // Adapts the DY slot callback, where the id is the second argument and the strings are
    // non-null, to onWishlist. It moves the flag and id into place and passes null for the other
    // twelve arguments.
    val onSlotWishlist: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit =
        { added, itemId, _, _, _, _, _, _, _, _, _, _, _, _ -> onWishlist(added, null, itemId, null, null, null, null, null, null, null, null, null, null, null) }
    // Listing taps open the product page, passing the first two arguments through as title and
    // slug with an empty third.
    val openListing: (String, String, String) -> Unit = { brand, slug, _ -> openProduct(brand, slug, "") }
    // Rebuilt on each recomposition with the current callbacks; a null navigationTitle is passed
    // as an empty string.
    val grid = PlpGridItemContent(cartVM, mainViewModel, onWishlist, openListing, navigator, navController, navBean.navigationTitle ?: "")
    val dyRenderer = PlpSectionItemRenderer(dySections, cartVM, onSlotWishlist, openProduct, mainViewModel, navigator, navController)

    // The slot gets a new bean whose navigationTitle falls back to title when empty; a null
    // navigationTitle stays null. Back pops the navigator's stack.
    HomeScreenSlot(
        navigationBean = NavigationBean(title = navBean.title, navigationTitle = navBean.navigationTitle?.ifEmpty { navBean.title }, pageType = navBean.pageType),
        mainViewModel = mainViewModel,
        cartVM = cartVM,
        valnodorHeader = config.headerViewContentDetails ?: ValnodorHeader(),
        onBack = { navigator.popBackStack() }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).background(Color.White)) {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                // Labels come from the first sort or filter config entry. A missing, null or empty
                // title falls back to "SORT" or "FILTER".
                listOf("plp_sort" to (config.sortViewContent?.firstOrNull()?.title?.ifEmpty { null } ?: "SORT"),
                    "plp_filter" to (config.filterViewContent?.firstOrNull()?.title?.ifEmpty { null } ?: "FILTER")
                ).forEach { (route, label) ->
                    CustomTextView(
                        modifier = Modifier.noRippleClickable {
                            // The route string becomes the page type and the label becomes the
                            // next screen's title; navBean.id carries this listing's id along.
                            val bean = NavigationBean(navigationTitle = label, pageType = route, id = navBean.id)
                            NavigationMapper.toRoute(bean)?.let { navigator.navigate(it) }
                        },
                        text = label, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
            LazyColumn(Modifier.fillMaxSize()) {
                // Brand banners appear for every type except collection, and only once brandDetail
                // has a uid.
                if (type != "collection" && plpVM.brandDetail.value.uid != null) {
                    item { BrandDetailContent(plpVM.brandDetail.value, navigator).run { renderBrandContent() } }
                }
                // Counted from the renderer's own list: the state read later may already hold a newer one.
                items(dyRenderer.sectionList.size) { index -> dyRenderer.renderItem(this, index) }
                // Products are laid out two per row, so the row count is itemCount halved and
                // rounded up; 5 products give 3 rows.
                items((products.itemCount + 1) / 2) { row ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Row r covers indices 2r and 2r+1, clipped to itemCount; with 5 items,
                        // row 2 holds only index 4.
                        for (index in row * 2 until minOf(row * 2 + 2, products.itemCount)) {
                            // Indexing LazyPagingItems also reports access, which makes further
                            // pages load as rows scroll in. A null placeholder skips its cell, so
                            // the other card in that row takes the full width.
                            val item = products[index] ?: continue
                            Box(Modifier.weight(1f)) {
                                // index is the product's position in the whole paged list, not its
                                // place within the row.
                                grid.renderGridItem(this@Row, item, "", "", index)
                            }
                        }
                        // When itemCount is odd, the last row has one card, and an empty weighted
                        // box keeps it at half width. With 5 items, row 2 gives 2*2+1 == 5.
                        if (row * 2 + 1 == products.itemCount) Box(Modifier.weight(1f)) {}
                    }
                }
                // Shown only after a Success2 state when the paged list is empty; the Empty state
                // with zero items shows nothing here.
                if (uiState is PLPUIState.Success2 && products.itemCount == 0) {
                    // Back from the empty-result content pops the stack, as the header's back
                    // does.
                    item { ConfigurationContent({ navigator.popBackStack() }, config).run { renderConfiguration() } }
                }
            }
        }
    }
}

/**
 * One product card of the listing: image, wishlist heart, brand, label, name, price and discount.
 * A tap on the card opens the product; the heart follows or unfollows it.
 */
@Composable
fun productItemCompat(
    model: MainViewModel,
    productId: String?,
    isPreload: Boolean,
    imageUrl: String,
    title: String,
    brand: String,
    label: String,
    badgeColor: String,
    rating: Double,
    discountedPrice: String,
    effectivePrice: String,
    variantBadge: String,
    variantEnabled: Boolean?,
    itemContent: (Boolean, String?, Int, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?, String?) -> Unit,
    overlayContent: (String, String, String) -> Unit,
    currency: String?,
    itemId: Int?,
    gender: String,
    outOfStock: Boolean,
    navigator: Navigator,
    ratingCount: Int?,
    zoomVideoLink: String,
    durationPrice: Double?,
    navController: NavController,
    hideSavoxx: String?,
    bannerLabel: String,
    halfList: String,
    offer: String,
    freeShippingProduct: String,
    effectivePriceVal: Double?,
    currencyCode: String,
    trackingCategory: String,
    variant: String,
    position: Int,
    wishlistIds: MutableList<Int>,
    badges: String?
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Seeded from wishlistIds and re-seeded only when itemId changes; a null itemId gives false. A
    // later change to wishlistIds does not reach a card already on screen unless its id changes.
    val selected = remember(itemId) { mutableStateOf(wishlistIds.contains(itemId)) }
    // nameState and counter exist only to be handed to AddToCartClickLambda; the card itself never
    // reads them.
    val nameState = remember { mutableStateOf("") }
    val counter = remember { mutableIntStateOf(0) }
    // The card's tap runs it, and it receives overlayContent, so opening a product goes through
    // the listing's callback.
    val onSelect = SelectItemTrigger(overlayContent, brand, productId, itemId, trackingCategory, hideSavoxx, variant, position,
        gender, halfList, offer, durationPrice, effectivePriceVal)
    // Receives the same selected state the heart icon reads, along with the scope, context and
    // navController it is given to use.
    val onHeart = AddToCartClickLambda(model, selected, nameState, hideSavoxx, counter, itemId, itemContent, title, gender, variant,
        bannerLabel, halfList, offer, freeShippingProduct, brand, durationPrice, trackingCategory, trackingCategory, scope,
        navController, hideSavoxx, variant, position, durationPrice, context, currencyCode)
    // The whole column is the tap target for opening the product; the heart's own clickable
    // handles taps on the icon itself.
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp).noRippleClickable { onSelect() }) {
        Box {
            CustomImageView(modifier = Modifier.fillMaxWidth().aspectRatio(1f), model = imageUrl)
            // The red heart shows while selected and the outline heart otherwise;
            // Color.Unspecified keeps the drawables' own colours.
            Icon(
                painter = painterResource(if (selected.value) R.drawable.ic_heart_red else R.drawable.ic_heart),
                contentDescription = "wishlist",
                tint = Color.Unspecified,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).size(24.dp).noRippleClickable { onHeart() }
            )
        }
        // label, variantBadge and the out-of-stock line are drawn only when present, so empty
        // values take no space.
        if (label.isNotEmpty()) CustomTextView(text = label, color = Color(0xFFDD0031), fontSize = 11.sp)
        CustomTextView(text = brand, color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        // An empty title falls back to hideSavoxx, and to an empty string when that is null.
        CustomTextView(text = title.ifEmpty { hideSavoxx ?: "" }, color = Color.Black, fontSize = 12.sp, maxLines = 2)
        if (variantBadge.isNotEmpty()) CustomTextView(text = variantBadge, color = Color.Gray, fontSize = 11.sp, maxLines = 1)
        // The rating shows only above zero: 4.5 with 12 ratings reads "★ 4.5 (12)", and a null
        // count drops the bracket.
        if (rating > 0) CustomTextView(text = "★ $rating" + (ratingCount?.let { " ($it)" } ?: ""), color = Color.Black, fontSize = 11.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            CustomTextView(text = discountedPrice, color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // The struck-out effectivePrice and the badgeColor string, drawn as red text, appear
            // only when effectivePriceVal is above zero.
            if (effectivePriceVal != null && effectivePriceVal > 0) {
                CustomTextView(text = effectivePrice, color = Color.Gray, fontSize = 11.sp, textDecoration = TextDecoration.LineThrough)
                CustomTextView(text = badgeColor, color = Color(0xFFDD0031), fontSize = 11.sp)
            }
        }
        if (outOfStock) CustomTextView(text = "OUT OF STOCK", color = Color.Gray, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
