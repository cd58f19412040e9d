/*
 * Renders the product suggestion list shown while a search query is typed. SuggestionScreen
 * debounces and trims the view model's search text, asks the view model to search for each new
 * non-empty query, and then reads its active flag and result list to choose between an empty-state
 * view and the suggestions. ProductSuggestions turns each ProductListingDetail into display
 * strings and passes them to Products, which draws one row and reports clicks through the shared
 * callback. ViewAllResult draws the closing row that opens the full listing for the current query.
 */
package search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galsavik.valnodor.R
import com.galsavik.valnodor.data.NavigationBean
import com.galsavik.valnodor.model.ProductDataEvent
import plp.filter.NoFilterDataUI
import com.galsavik.valnodor.search.model.RecentSearches
import com.galsavik.valnodor.search.viewmodel.SearchViewModel
import app.valnodor.NavigationMapper
import com.galsavik.valnodor.ui.MainViewModel
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.CdnConfig
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import app.navigation.Navigator
import com.sdk.application.catalog.ProductListingDetail
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.pdp.utility.PartialStarRating
import java.util.Locale

/**
 * Draws a bold header and divider, then one Products row per list entry in list order. Every value
 * is reduced to a non-null string or number here, so Products never handles a missing field. The
 * count parameter is accepted but not read.
 */
@Composable
fun ProductSuggestions(title: String, count: Int, productList: List<ProductListingDetail>, onItemClick:(String, String)-> Unit) {
    Column {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomTextView(text = title, color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }

        Divider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
        // The index is ignored; the position reported on click comes from the product's rank
        // instead.
        productList.forEachIndexed { _, product ->
            val getAttributes = product.attributes
            val productBrandName = product.brand

            val brandAttributes1 = getAttributes?.attributeText("custom-attribute-8")
            val brandAttributes2 = getAttributes?.attributeText("custom-attribute-7")

            // Builds the subtitle line from two attributes. If attribute 7 is empty, the brand
            // name is used. If only attribute 7 is set, it is used alone. If both are set, they
            // are joined with a bullet, e.g. "Cotton" and "Slim" give "Cotton • Slim".
            val attributesCollection = if (brandAttributes2.isNullOrEmpty()) {
                productBrandName?.name
            } else {
                if (brandAttributes1.isNullOrEmpty()){
                    brandAttributes2
                }else{
                    "$brandAttributes2"+" \u2022 "+"$brandAttributes1"
                }
            }

            val name = product.name

            // takeIf guards first(), which would throw on an empty media list; an empty or missing
            // list yields an empty URL.
            val productImage = product.medias?.takeIf { it.isNotEmpty() }?.first()?.url
            val productImageUrl = productImage?:""

            val shortDescription = product.shortDescription?:""

            val brand = product.brand?.name?:""

            val offer = product.discount?:""


            val productRating = product.rating?: 0.0
            val ratingCount = product.customMeta?.ratingCount



            val prices = product.price
            // Each price string is the currency symbol directly followed by the max value, plus a
            // trailing space.
            val price = "${prices?.effective?.currencySymbol}${prices?.effective?.max}"+" "
            val withoutDiscountPrice = "${prices?.marked?.currencySymbol}${prices?.marked?.max}"+" "

            // The collection badge is stringified with toString(), so a list value shows in its
            // list form; a missing key gives an empty badge, which Products hides.
            val badge = if (getAttributes?.containsKey("collection") == true) {
                getAttributes["collection"]?.toString() ?: ""
            } else ""

            val currency = prices?.effective?.currencySymbol ?: ""

            // Falls back to the effective max when no marked max exists, so the tracked marked
            // value is filled whenever an effective price is.
            val markedPrice = (if (prices?.marked?.max == null) {
                prices?.effective?.max
            } else {
                prices?.marked?.max
            }).toString()

            // A missing rank is reported as position 0 in the click event.
            val position = product.rank ?: 0
            // Only an explicit false marks the item sold out; a null sellable is treated as
            // available.
            val isSoldOut = product.sellable == false


            // The attribute subtitle is passed in the title slot, while the product name goes last
            // as productTitle and is only used for the click callback.
            Products(productImageUrl, shortDescription, brand, attributesCollection?:"", offer, rating = productRating, price, currency, withoutDiscountPrice, ratingCount,badge,position, markedPrice, name,
                onItemClick, isSoldOut)


        }
    }

}

/**
 * Reads an attribute as text. For a list value it takes the first element if that element is a
 * String. For a String value it returns the value itself. A missing key or any other type gives
 * "".
 */
private fun HashMap<String, Any>.attributeText(name: String): String {
    return if (this.containsKey(name)) {
        when (val value = this[name]) {
            is List<*> -> value.firstOrNull() as? String ?: ""
            is String -> value
            else -> ""
        }
    } else {
        ""
    }

}

/**
 * Draws one suggestion row: the image box on the left, with brand, subtitle, badge, prices,
 * discount and star rating stacked on the right, followed by a divider. Tapping anywhere in the
 * row first calls onItemClick and then records a "Product Clicked" event.
 */
@Composable
private fun Products(
    image: String,
    subtitle: String,
    brand: String,
    title: String,
    discount: String,
    rating: Double,
    price: String,
    priceInfo: String,
    oldPrice: String,
    ratingCount: Int?,
    badge: String,
    rank: Int,
    markedText: String,
    productTitle : String?,
    onItemClick: (String, String) -> Unit,
    isSoldOut: Boolean
){
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // remember is keyed on the rating, so the state follows the product composed at this slot.
    val ratingState = remember(rating) { mutableDoubleStateOf(rating) }
    // Scales the 80x80 design size from a 360dp-wide baseline to the current screen width. Only
    // the second value of the pair is used, as the side of a square.
    val (_, imageSize) = ViewUtils.computeScaledSize(80f, 80f, 360f, screenWidth)

    // The sold-out status overlay is scaled the same way from an 88x40 design size.
    val (statusIconWidth, statusIconHeight) = ViewUtils.computeScaledSize(88f, 40f, 360f, screenWidth)
    // The 0.6 alpha is only applied in the sold-out branch, which fades the product image under
    // the status badge.
    val alphaValue = if (isSoldOut) 0.6F else 1F
    Box(
        Modifier
            .noRippleClickable {
                onItemClick(brand, productTitle ?: "")
                // The event carries the currency symbol, the rank as text, the brand and the
                // marked price, in that order.
                val eventData = ProductDataEvent(priceInfo,rank.toString(),brand,markedText)
                ProductEventTracker.trackProductEvent(context, "Product Clicked",eventData)
            }
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(imageSize.dp), contentAlignment = Alignment.Center) {
                    // Both images sit in the same centered Box, so the status drawable is drawn
                    // over the middle of the faded product image.
                    if(isSoldOut){
                        CustomImageView(
                            modifier = Modifier
                                .size(imageSize.dp)
                                .graphicsLayer { alpha = alphaValue },
                            model = image,
                            contentScale = ContentScale.Fit
                        )
                        // Status badge drawn over the product image
                        CustomImageView(
                            modifier = Modifier
                                .height(statusIconHeight.dp)
                                .width(statusIconWidth.dp),
                            model = R.drawable.ic_product_status.toString(),
                            contentScale = ContentScale.FillBounds
                        )
                    }else{
                        CustomImageView(
                            modifier = Modifier.size(imageSize.dp),
                            model = image,
                            contentScale = ContentScale.Fit,
                            contentDescription = "image description"
                        )
                    }
                }

                // Takes 80% of the remaining row width, which leaves room after the image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {

                    CustomTextView(
                        text = brand.uppercase(Locale.ROOT),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    CustomTextView(
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        maxLines = 2,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight.Normal
                    )
                    if (badge.isNotEmpty()) {
                        CustomTextView(
                            text = badge,
                            color = Color.DarkGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Marked price is shown struck through only when it differs from the selling price
                        if (oldPrice.isNotEmpty() && oldPrice != price) {
                            CustomTextView(
                                modifier = Modifier.padding(bottom = 2.dp),
                                text = ViewUtils.formatNumberWithPrefix(oldPrice),
                                color = Color(0xFF000000),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                        CustomTextView(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = ViewUtils.formatNumberWithPrefix(price),
                            color = Color(0xFF000000),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Strips the " OFF" suffix and wraps the rest in parentheses, e.g. "20%
                        // OFF" is shown as "(20%)".
                        if (discount.isNotEmpty()) {
                            CustomTextView(
                                modifier = Modifier.padding(bottom = 4.dp),
                                text = "(" + discount.replace(" OFF","") + ")",
                                color = Color(0xFFDD0031),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // A missing review count is shown as 0.
                    PartialStarRating(
                        rating = ratingState,
                        reviewCount = ratingCount ?: 0,
                        showCount = true
                    )

                }
            }
            Divider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
        }
    }
}


/**
 * Screen shown while typing a search. It pushes the settled query into the view model and lists
 * suggestions, or shows an empty state, depending on the view model's state.
 */
@Composable
fun SuggestionScreen(
    navigator: Navigator,
    mainViewModel: MainViewModel,
    searchViewModel: SearchViewModel,
    navController: NavController
) {

    val listState = rememberLazyListState()
    // Ties keyboard hiding to this list's scroll state, so scrolling the suggestions dismisses the
    // keyboard.
    HideKeyboardOnScroll(listState)

    // The query is only emitted after 300 ms without change. It is then trimmed, and repeats after
    // trimming are dropped, so "shoe" and "shoe " trigger only one search.
    val searchText by searchViewModel.searchText
        .debounce(300)
        .map { it.trim() }
        .distinctUntilChanged()
        .collectAsStateLifecycleAware("")

    // Keyed on the settled query, so a new search starts only when the trimmed text changes. An
    // empty query is skipped, so clearing the field does not search.
    LaunchedEffect(searchText) {
        if (searchText.isNotEmpty())
            searchViewModel.onSearchTextChanged(searchText)
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        val uiState by searchViewModel.isSearchActive
        val products = searchViewModel.searchListResult

        // The empty-state view is shown only while search is active. When search is inactive, an
        // empty non-null list falls to the next branch and renders just the header and the
        // view-all row.
        if(uiState && (products == null || products.isEmpty())) {
            item {
                NoFilterDataUI(plpConfig = mainViewModel.plpConfiguration.value)
            }
        }
        else if (products != null) {
            item {
                // The two strings come from the Products click handler. The first becomes the
                // detail page's navigation title, and the second is stored in
                // CdnConfig.sessionToken before navigating.
                ProductSuggestions("Products", products.size,products) { title, slug ->
                    CdnConfig.sessionToken = slug
                    val navBean  = NavigationBean().apply {
                        pageType = "pdp_screen"
                        navigationTitle = title
                    }
                    // Navigation happens only if the mapper produces a route for the bean.
                    NavigationMapper.toRoute(navBean)?.let { navigator.navigate(it) }
                }
            }

            item {
                ViewAllResult("view all results", "ic_heart", {
                    // Sets the listing type on the shared view model before navigating, so the
                    // listing screen can read it.
                    mainViewModel.plpType.value = "products"
                    val navigationBean = NavigationBean().apply {
                        pageType = "plp_screen"
                    }
                    // Upper-cases only the first character for the page title, e.g. "shirts"
                    // becomes "Shirts". The isNotEmpty check keeps substring from failing on an
                    // empty query.
                    var title: String = searchText
                    if (title.isNotEmpty()) {
                        title = searchText.substring(0, 1).uppercase(Locale.ROOT) + title
                            .substring(1)
                    }
                    navigationBean.navigationTitle = title
                    // The raw query, not the capitalised title, is passed as the listing id.
                    navigationBean.id = searchText
                    val route = NavigationMapper.toRoute(navigationBean)
                    route?.let {
                        navigator.navigate(it.route)
                    }
                    // The query is saved as a recent search after the navigate call, even when no
                    // route was produced.
                    searchViewModel.deleteRecentSearch(
                        RecentSearches(
                            title = searchText
                        )
                    )
                })
            }
        }

    }
}

/**
 * A full-width tappable row with centred upper-cased text and an icon, placed between two
 * dividers. With no onClick passed, tapping does nothing. The image name is turned into a model
 * through IconResolver using the current context.
 */
@Composable
fun ViewAllResult(title: String, image: String, onClick: (() -> Unit)? = null) {
    val context = LocalContext.current
    Column {
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
        Box(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .noRippleClickable { onClick?.invoke() }
                .padding(vertical = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomTextView(
                    modifier = Modifier.padding(end = 8.dp),
                    text = title.uppercase(Locale.ROOT),
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                CustomImageView(
                    modifier = Modifier.size(24.dp),
                    model = IconResolver.resolveIconUrl(context, image),
                    tint = Color(0xFF000000)
                )
            }
        }
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 2.dp, color = Color(0xFFE5E5E5))
    }
}
