/*
 * Renders dashboard sections whose layout is chosen from a template name. It turns product and
 * banner data into grids, slot sliders, pagers, vertical lists and image widgets. renderSection is
 * the entry point: it reads the section's meta settings and checks the item count. It then draws a
 * shared title and call-to-action header and hands each product to a card composable, along with
 * callbacks for item clicks, add to cart, wishlist and the common CTA. productSliderCarousel
 * drives a pager with an optional timed auto-scroll and draws each page through
 * productCarouselItem. Both card composables keep their own wishlist and adding-to-bag state and
 * read cart loading from CartVM's homeUiStateFlow to re-enable the add action.
 */
package app.dashboard.actions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dashboard.header.customButton
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.dy.DyEngagement
import com.galsavik.valnodor.dy.Engagement
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.homeDashboard.models.page.Sections
import com.galsavik.valnodor.model.ProductDataEvent
import com.galsavik.valnodor.pdp.utility.CartUIState
import com.galsavik.valnodor.ui.MainViewModel
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.ProductEventTracker
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.collectAsStateLifecycleAware
import kotlinx.coroutines.delay
import app.pdp.utility.PartialStarRating
import ui.components.text.CustomImageView as AppImage
import ui.components.text.CustomTextView as AppText
import ui.components.text.CustomPagerIndicator

/**
 * Draws one section, and nothing at all when the section's item list is null. Every product branch
 * also needs a non-empty list with more items than widgetMinProductsToShow. Callbacks are passed
 * on to the card composables; in the grid and slot-slider branches the wishlist callback is first
 * wrapped in a lambda. The banner templates Hero_Image, Image_Grid and Image_Carousel also report
 * a CLICK engagement to mainViewModel. The caller's modifier is applied only to the grid header's
 * CTA row.
 */
@Composable
fun renderSection(
    cartVM: CartVM,
    item: Sections,
    callWishListApi: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    modifier: Modifier,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    onCommonCTAClick: (String, String) -> Unit,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    showWishlistState: Boolean,
    mainViewModel: MainViewModel
) {
    // Declared var because the Product Slider Carousel branch may replace it with a shortened
    // list. That branch and the Product List branch read products through this local, while every
    // size check reads item.items directly.
    var items = item.items
    if (items != null) {
        // The meta template name wins when it is present and non-empty; otherwise the first item's
        // fyndTemplateName is used. For example, a meta name of "" with a first item of "Product
        // Grid" selects the grid branch. If both are missing the result is null, which matches no
        // named branch and falls to the empty else.
        val templateName =
            item.meta?.templateName?.takeIf { it.isNotEmpty() } ?: item.items?.firstOrNull()?.fyndTemplateName

        when (templateName) {
            "Product Reco Grid", "Product Grid" -> {
                // Logs only the meta template name, so the logged value is empty when the name
                // came from the first item instead.
                RtssLog.logDebugTagged("ItemCountName>>>GRID", item.meta?.templateName ?: "")

                if (!item.items.isNullOrEmpty()) {
                    // The section shows only with strictly more items than
                    // widgetMinProductsToShow: with a minimum of 4, five items show and four do
                    // not. A missing minimum counts as 0, so a single item is enough.
                    if ((item.items?.size ?: 0) > (item.meta?.widgetMinProductsToShow ?: 0)) {
                        Column {
                            // Header row with the title on the left and, when enabled, the common
                            // CTA on the right, both drawn over the widget background colour.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() })
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = item.meta?.widgetTitleText ?: "",
                                    color = with(ViewUtils) { item.meta?.widgetTitleTextColor.parseColorOrDefault() },
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // Only the exact string "Yes" shows the CTA; null, "yes" or any
                                // other value hides it. The same exact-match rule applies to every
                                // "Yes" flag in this file.
                                if (item.meta?.widgetShowCommonCta == "Yes") {
                                    Row(
                                        modifier = modifier.noRippleClickable {
                                            onCommonCTAClick(
                                                item.meta?.widgetCommonCtaUrl ?: "",
                                                item.meta?.widgetTitleText ?: ""
                                            )
                                        },
                                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Falls back to "View All" only when the CTA text is null;
                                        // an empty string is shown as empty.
                                        AppText(
                                            text = item.meta?.widgetCommonCtaText ?: "View All",
                                            color = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                        AppImage(
                                            modifier = Modifier.size(24.dp),
                                            model = R.drawable.ic_chevron_right.toString()
                                        )
                                    }
                                }
                            }

                            // The column count and the span returned for every item both come from
                            // productGridColumns and are 0 when it is absent. The cell lambda
                            // receives the index and the product and ignores its other three
                            // arguments.
                            GridLayout(
                                modifier = Modifier.background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() }),
                                items = items,
                                columns = item.meta?.productGridColumns?.toInt() ?: 0,
                                span = { _, _ -> item.meta?.productGridColumns?.toInt() ?: 0 }
                            ) { index, product, _, _, _ ->
                                val variantName = ViewUtils.getVariantLabel(product)
                                val variantValue = ViewUtils.getMoreVariantsLabel(product)
                                // remember without a key reads the wishlist ids once for each grid
                                // cell and keeps them across recompositions. Later wishlist
                                // changes inside cartVM are not picked up until the cell leaves
                                // and re-enters composition.
                                val wishlistIds = remember { cartVM.getWishlistIds() }
                                // Writes the flag onto the product object during composition, so
                                // anything else holding the same Items instance sees the updated
                                // value.
                                product.isWishlisted = wishlistIds.any { it == product.uid }
                                val variant = product.attributes?.customAttribute8?.getOrNull(0)
                                val shade = product.attributes?.customAttribute7?.getOrNull(0)
                                // Builds the title from the first shade value, joined to the first
                                // variant value with a bullet when there is one. Shade "Ruby" with
                                // variant "Matte" gives "Ruby • Matte", shade alone gives "Ruby",
                                // and no shade falls back to the product name.
                                val title = if (!shade.isNullOrEmpty()) {
                                    if (!variant.isNullOrEmpty()) "$shade \u2022 $variant" else shade
                                } else {
                                    product.name
                                }
                                // Difference between the marked and the effective price, if both are known
                                val discountAmount = product.price?.effective?.max?.let { effectiveMax ->
                                    product.price?.marked?.max?.let { it - effectiveMax }
                                }
                                // Price text is the currency symbol followed by the effective
                                // maximum and a trailing space, for example "$900 ". offPrice
                                // stays empty when there is no marked maximum. Rating and count
                                // are the first and second parts of calculateRating, computed on
                                // the customMeta list or an empty list when it is null. The
                                // wishlist lambda swaps its second and third arguments before
                                // forwarding them to callWishListApi.
                                showProductCarouselItem(
                                    isOutOfStock = product.sellable == false,
                                    image = product.medias.firstOrNull()?.url ?: "",
                                    exclusive = product.attributes?.shortDescription ?: "",
                                    brand = product.brand?.name ?: "",
                                    title = title ?: "",
                                    offText = product.discount ?: "",
                                    rating = cartVM.calculateRating(product.customMeta ?: arrayListOf()).first,
                                    price = "${product.price?.effective?.currencySymbol ?: ""}${product.price?.effective?.max} ",
                                    offPrice = product.price?.marked?.max?.let { "${product.price?.marked?.currencySymbol ?: ""}$it " } ?: "",
                                    allowAddToCart = item.meta?.productAllowAddToCart == "Yes",
                                    callWishListApi = { w, t, u, a, b, c, d, e, f, g, h, i, j, k -> callWishListApi(w, u, t, a, b, c, d, e, f, g, h, i, j, k) },
                                    type = product.brand?.action?.page?.type,
                                    uid = product.uid,
                                    showRatings = item.meta?.productShowRatings == "Yes",
                                    variantName = variantName,
                                    ctaText = item.meta?.widgetCommonCtaText,
                                    ctaColor = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                    showTags = item.meta?.productShowTags == "Yes",
                                    onItemClick = onItemClick,
                                    action = product.action,
                                    callAddToCart = callAddToCart,
                                    slug = product.slug,
                                    cartVM = cartVM,
                                    currencySymbol = product.price?.effective?.currencySymbol ?: "",
                                    ratingCount = cartVM.calculateRating(product.customMeta ?: arrayListOf()).second,
                                    showWishlist = showWishlistState,
                                    priceValue = product.price?.effective?.max,
                                    name = product.name,
                                    meta = item.meta ?: Custom(),
                                    customAttribute = product.attributes?.customAttribute,
                                    customAttribute_2 = product.attributes?.customAttribute_2,
                                    customAttribute_3 = product.attributes?.customAttribute_3,
                                    decisionId = item.meta?.decisionId,
                                    slotId = product.slotId,
                                    productNameAttr7 = shade,
                                    discountPercentage = discountAmount.toString(),
                                    currency = product.price?.effective?.currencyCode ?: "",
                                    index = index,
                                    size = variantValue,
                                    pdpUrl = "",
                                    category = product.categories.firstOrNull()?.name
                                )
                            }
                        }
                    }
                }
            }

            "Hero_Image" -> {
                // On a tap the URL and label go to onCommonCTAClick first, and only then is the
                // click recorded. Each tap submits its own DyEngagement holding a single
                // engagement.
                HeroImageBanner(item.metaData, item.items, { url, variationId, decisionId, label ->
                    onCommonCTAClick(url, label)
                    val engagement = Engagement()
                    engagement.type = "CLICK"
                    engagement.variations = listOf(variationId)
                    engagement.decisionId = decisionId
                    // The engagement is of type CLICK and carries exactly one variation id plus
                    // the decision id received from the banner callback.
                    mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                })
            }

            "Product List Slider Carousel" -> {
                if (!item.items.isNullOrEmpty()) {
                    if ((item.items?.size ?: 0) > (item.meta?.widgetMinProductsToShow ?: 0)) {
                        // Unlike the grid, this column fills the available size and its background
                        // also covers the header row.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() })
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = item.meta?.widgetTitleText ?: "",
                                    color = with(ViewUtils) { item.meta?.widgetTitleTextColor.parseColorOrDefault() },
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                if (item.meta?.widgetShowCommonCta == "Yes") {
                                    // Starts from a fresh Modifier with no ripple; the caller's
                                    // modifier is not used in this branch.
                                    Row(
                                        modifier = Modifier.noRippleClickable {
                                            onCommonCTAClick(
                                                item.meta?.widgetCommonCtaUrl ?: "",
                                                item.meta?.widgetTitleText ?: ""
                                            )
                                        },
                                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        AppText(
                                            text = item.meta?.widgetCommonCtaText ?: "View All",
                                            color = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                        AppImage(
                                            modifier = Modifier.size(24.dp),
                                            model = R.drawable.ic_chevron_right.toString()
                                        )
                                    }
                                }
                            }

                            // Gets the section's item list, or an empty list when it is null, plus
                            // the whole section so the slider can read its own meta settings. The
                            // wishlist callback is passed unwrapped here, unlike in the grid and
                            // slot slider.
                            productSliderCarousel(
                                cartVM,
                                item.items ?: ArrayList(),
                                item,
                                onItemClick,
                                callAddToCart,
                                callWishListApi,
                                showWishlistState,
                            )
                        }
                    }
                }
            }

            "Product Slider Carousel" -> {
                // Debug log of the meta template name for the slot-slider branch.
                RtssLog.logDebugTagged("ItemCountName>>>LIST", item.meta?.templateName ?: "")

                if (!item.items.isNullOrEmpty()) {
                    if ((item.items?.size ?: 0) > (item.meta?.widgetMinProductsToShow ?: 0)) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() })
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                AppText(
                                    text = item.meta?.widgetTitleText ?: "",
                                    color = with(ViewUtils) { item.meta?.widgetTitleTextColor.parseColorOrDefault() },
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                if (item.meta?.widgetShowCommonCta == "Yes") {
                                    // This header uses clickable rather than noRippleClickable, so
                                    // the CTA shows the standard press feedback while the other
                                    // headers do not.
                                    Row(
                                        modifier = Modifier.clickable {
                                            val url = item.meta?.widgetCommonCtaUrl ?: ""
                                            onCommonCTAClick(url, item.meta?.widgetTitleText ?: "")
                                        },
                                        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        AppText(
                                            text = item.meta?.widgetCommonCtaText ?: "View All",
                                            color = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal
                                        )
                                        AppImage(
                                            modifier = Modifier.size(24.dp),
                                            model = R.drawable.ic_chevron_right.toString()
                                        )
                                    }
                                }
                            }

                            // At most the first six products reach the slider: nine items become
                            // six, and five are left unchanged. The minimum-count check above
                            // still used the full list.
                            if (items!!.size > 6) {
                                items = items!!.take(6) as ArrayList<Items>
                            }
                            // slotsPerScreen is 0f when the meta value is missing. Each slot
                            // builds its card from the same derivations as a grid cell.
                            SlotsSlider(
                                modifier = Modifier.background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() }),
                                items = items!!,
                                slotsPerScreen = item.meta?.sliderSlotsPerScreen ?: 0f
                            ) { index, product, _ ->
                                val variantName = ViewUtils.getVariantLabel(product)
                                val variantValue = ViewUtils.getMoreVariantsLabel(product)
                                // Cached once per slot without a key, as in the grid, so later
                                // wishlist changes are not reread while the slot stays composed.
                                val wishlistIds = remember { cartVM.getWishlistIds() }
                                product.isWishlisted = wishlistIds.any { it == product.uid }
                                val variant = product.attributes?.customAttribute8?.getOrNull(0)
                                val shade = product.attributes?.customAttribute7?.getOrNull(0)
                                // Same shade-and-variant title rule as the grid: "Ruby" plus
                                // "Matte" gives "Ruby • Matte".
                                val title = if (!shade.isNullOrEmpty()) {
                                    if (!variant.isNullOrEmpty()) "$shade \u2022 $variant" else shade
                                } else {
                                    product.name
                                }
                                // Difference between the marked and the effective price, if both are known
                                val discountAmount = product.price?.effective?.max?.let { effectiveMax ->
                                    product.price?.marked?.max?.let { it - effectiveMax }
                                }
                                // Same argument mapping as the grid cell, including the swapped
                                // wishlist arguments. Here index is the slot's position within the
                                // possibly shortened list.
                                showProductCarouselItem(
                                    isOutOfStock = product.sellable == false,
                                    image = product.medias.firstOrNull()?.url ?: "",
                                    exclusive = product.attributes?.shortDescription ?: "",
                                    brand = product.brand?.name ?: "",
                                    title = title ?: "",
                                    offText = product.discount ?: "",
                                    rating = cartVM.calculateRating(product.customMeta ?: arrayListOf()).first,
                                    price = "${product.price?.effective?.currencySymbol ?: ""}${product.price?.effective?.max} ",
                                    offPrice = product.price?.marked?.max?.let { "${product.price?.marked?.currencySymbol ?: ""}$it " } ?: "",
                                    allowAddToCart = item.meta?.productAllowAddToCart == "Yes",
                                    callWishListApi = { w, t, u, a, b, c, d, e, f, g, h, i, j, k -> callWishListApi(w, u, t, a, b, c, d, e, f, g, h, i, j, k) },
                                    type = product.brand?.action?.page?.type,
                                    uid = product.uid,
                                    showRatings = item.meta?.productShowRatings == "Yes",
                                    variantName = variantName,
                                    ctaText = item.meta?.widgetCommonCtaText,
                                    ctaColor = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                    showTags = item.meta?.productShowTags == "Yes",
                                    onItemClick = onItemClick,
                                    action = product.action,
                                    callAddToCart = callAddToCart,
                                    slug = product.slug,
                                    cartVM = cartVM,
                                    currencySymbol = product.price?.effective?.currencySymbol ?: "",
                                    ratingCount = cartVM.calculateRating(product.customMeta ?: arrayListOf()).second,
                                    showWishlist = showWishlistState,
                                    priceValue = product.price?.effective?.max,
                                    name = product.name,
                                    meta = item.meta ?: Custom(),
                                    customAttribute = product.attributes?.customAttribute,
                                    customAttribute_2 = product.attributes?.customAttribute_2,
                                    customAttribute_3 = product.attributes?.customAttribute_3,
                                    decisionId = item.meta?.decisionId,
                                    slotId = product.slotId,
                                    productNameAttr7 = shade,
                                    discountPercentage = discountAmount.toString(),
                                    currency = product.price?.effective?.currencyCode ?: "",
                                    index = index,
                                    size = variantValue,
                                    pdpUrl = "",
                                    category = product.categories.firstOrNull()?.name
                                )
                            }
                        }
                    }
                }
            }

            "Image_Grid" -> {
                // Same click-then-engagement flow as the hero banner, applied to the image grid
                // widget.
                ImageGrid(item.metaData, item.items, { url, variationId, decisionId, label ->
                    onCommonCTAClick(url, label)
                    val engagement = Engagement()
                    engagement.type = "CLICK"
                    engagement.variations = listOf(variationId)
                    engagement.decisionId = decisionId
                    mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                })
            }

            "Image_Carousel" -> {
                // Same click-then-engagement flow as the hero banner, applied to the image
                // carousel widget.
                ImageCarousel(item.metaData, item.items, { url, variationId, decisionId, label ->
                    onCommonCTAClick(url, label)
                    val engagement = Engagement()
                    engagement.type = "CLICK"
                    engagement.variations = listOf(variationId)
                    engagement.decisionId = decisionId
                    mainViewModel.submitEngagement(DyEngagement(listOf(engagement)))
                })
            }

            "Product List" -> {
                if (!item.items.isNullOrEmpty()) {
                    if ((item.items?.size ?: 0) > (item.meta?.widgetMinProductsToShow ?: 0)) {
                        // Card-like column with a 4dp shadow in translucent black for both ambient
                        // and spot colour. It has 16dp padding on the top and sides and 32dp at
                        // the bottom, below the optional button.
                        Column(
                            modifier = Modifier
                                .shadow(
                                    elevation = 4.dp,
                                    ambientColor = Color(0x3D000000),
                                    spotColor = Color(0x3D000000)
                                )
                                .fillMaxWidth()
                                .background(with(ViewUtils) { item.meta?.widgetBackgroundColor.parseColorOrDefault() })
                                .padding(16.dp, 16.dp, 16.dp, 32.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title in this template sits inside the padded column with 16dp
                            // below it, instead of in a separate header row.
                            AppText(
                                modifier = Modifier.padding(bottom = 16.dp),
                                text = item.meta?.widgetTitleText ?: "",
                                color = with(ViewUtils) { item.meta?.widgetTitleTextColor.parseColorOrDefault() },
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // Remembered once for the whole list rather than per row, so every row
                            // checks the same snapshot of wishlist ids.
                            val wishlistIds = remember { cartVM.getWishlistIds() }

                            // Show all items in a vertical list
                            items.forEachIndexed { index, product ->
                                product.isWishlisted = wishlistIds.any { it == product.uid }
                                // Arguments are positional, so their order must match
                                // ProductListItem's parameters exactly. Each row receives the
                                // wishlist flag just written, its index and the total item count,
                                // the out-of-stock flag, and the effective maximum price (0 when
                                // missing).
                                ProductListItem(
                                    product.isWishlisted ?: false,
                                    product,
                                    onItemClick,
                                    callWishListApi,
                                    product.brand?.action?.page?.type,
                                    product.uid,
                                    cartVM.calculateRating(product.customMeta ?: arrayListOf()).first,
                                    cartVM.calculateRating(product.customMeta ?: arrayListOf()).second,
                                    showWishlistState,
                                    item.meta,
                                    index,
                                    item.items?.size ?: 0,
                                    product.sellable == false,
                                    cartVM,
                                    product.price?.effective?.max ?: 0,
                                    callAddToCart,
                                    product.slug,
                                    product.price?.effective?.currencySymbol ?: "",
                                    product.brand?.name ?: "",
                                    product.name,
                                    item.meta?.decisionId,
                                    product.slotId,
                                    product.categories.firstOrNull()?.name
                                )
                            }

                            // In this template the common CTA is a customButton below the list,
                            // not a header link. It has a white background, text and border in the
                            // CTA colour, and empty text when the CTA text is null.
                            if (item.meta?.widgetShowCommonCta == "Yes") {
                                customButton(
                                    text = item.meta?.widgetCommonCtaText ?: "",
                                    enabled = true,
                                    onClick = {
                                        val url = item.meta?.widgetCommonCtaUrl ?: ""
                                        onCommonCTAClick(url, item.meta?.widgetTitleText ?: "")
                                    },
                                    backgroundColor = Color.White,
                                    textColor = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                                    borderColor = with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() }
                                )
                            }
                        }
                    }
                }
            }

            "Slider Drawer Horizontal" -> {
            }

            else -> {
            }
        }
    }
}

/**
 * Horizontal product card: an optional image with a wishlist heart on the left, a text column in
 * the middle and an optional add-to-bag square on the right. The caller supplies most visibility
 * settings as resolved booleans, but showImage arrives as the raw meta string. Tapping anywhere on
 * the card calls onItemClick with the action, the brand, the decision id and the slot id.
 */
@Composable
private fun productCarouselItem(
    isOutOfStock: Boolean = false,
    image: String,
    exclusive: String,
    brand: String,
    title: String,
    offText: String,
    rating: Double,
    ratingCount: String,
    price: String,
    offPrice: String,
    allowAddToCart: Boolean = true,
    type: String?,
    uid: Int?,
    showRatings: Boolean = false,
    ctaText: String?,
    ctaColor: Color,
    showTags: Boolean,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    action: Action?,
    variantName: String,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    slug: String?,
    isWishlisted: Boolean,
    callWishListApi: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    currency: String,
    cartVM: CartVM,
    showWishlistState: Boolean?,
    priceValue: Int,
    name: String?,
    cardBackground: Color,
    showImage: String?,
    showBrand: Boolean,
    showName: Boolean,
    showVariant: Boolean,
    showPrice: Boolean,
    allowWishlist: Boolean,
    borderEffect: String,
    borderEdges: String,
    customAttribute: String?,
    customAttribute2: String?,
    customAttribute3: String?,
    decisionId: String?,
    slotId: String?,
    currencyCode: String?,
    shade: String?,
    discountAmount: String,
    position: Int,
    variantValue: String,
    category: String?
) {
    // The context is used only for the add-to-cart tracking event.
    val context = LocalContext.current
    // Keyed on the incoming flag, so a new isWishlisted value from the caller replaces any local
    // toggle. Between such changes, the heart reflects local taps.
    val wishlisted = remember(isWishlisted) { mutableStateOf(isWishlisted) }
    // Not keyed, but each wishlist tap rewrites this and wishlistType from the current uid and
    // type before the API call.
    val wishlistUid = remember { mutableIntStateOf(uid ?: 0) }
    val wishlistType = remember { mutableStateOf(type) }
    // Passed to PartialStarRating as a state object and re-created whenever the rating value
    // changes.
    val ratingState = remember(rating) { mutableDoubleStateOf(rating) }
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The image side is the second value returned by computeScaledSize for an 80 by 80 base at a
    // 360 reference width, given the current screen width in dp.
    val imageSize = ViewUtils.computeScaledSize(80f, 80f, 360f, screenWidth.value).second
    // cardHeight, from a 360 by 180 base with the same reference width, sets the card's height
    // below.
    val (cardWidth, cardHeight) = ViewUtils.computeScaledSize(360f, 180f, 360f, screenWidth.value)

    // "Line" draws a 1dp black border with 8dp rounded corners unless the edges are "Sharp".
    // "Shadow" always uses an 8dp shadow with rounded corners, even when the edges are sharp. Any
    // other value adds nothing.
    val borderModifier = if (borderEffect == "Line") {
        Modifier.border(
            1.dp,
            Color.Black,
            if (borderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
        )
    } else if (borderEffect == "Shadow") {
        Modifier.shadow(8.dp, RoundedCornerShape(8.dp))
    } else {
        Modifier
    }

    // The card's corner radius follows the same "Sharp" rule: 0dp for "Sharp", 8dp otherwise.
    Card(
        modifier = Modifier
            .noRippleClickable { onItemClick(action, brand, decisionId, slotId) }
            .height(cardHeight.dp)
            .then(borderModifier),
        shape = RoundedCornerShape(if (borderEdges != "Sharp") 8.dp else 0.dp)
    ) {
        // The background repeats the card's corner shape so the colour follows the same edges as
        // the card. The 16dp padding insets all three parts of the row.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    cardBackground,
                    if (borderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // showImage is the raw meta string, so only exactly "Yes" shows the image together
            // with its wishlist overlay.
            if (showImage == "Yes") {
                Box(modifier = Modifier.size(imageSize.dp)) {
                    AppImage(
                        modifier = Modifier.size(imageSize.dp),
                        model = image,
                        contentScale = ContentScale.Fit,
                        contentDescription = "image description"
                    )
                    if (allowWishlist) {
                        // The heart sits in a 40dp box anchored to the bottom-end corner of the
                        // image.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.BottomEnd),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            // A half-transparent white disc is drawn behind the heart icon.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .graphicsLayer { alpha = 0.5f }
                                    .background(Color.White, CircleShape)
                            )
                            AppImage(
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center)
                                    .noRippleClickable {
                                        // The local flag flips first, so the API receives the new
                                        // state: tapping an item that is not wishlisted sends
                                        // true. The uid falls back to 0 and the type to an empty
                                        // string. The call also sends the price texts, tracking
                                        // ids, custom attributes, brand, discount amount, currency
                                        // code and variant value.
                                        wishlisted.value = !wishlisted.value
                                        wishlistUid.intValue = uid ?: 0
                                        wishlistType.value = type
                                        callWishListApi(
                                            wishlisted.value,
                                            wishlistUid.intValue,
                                            wishlistType.value ?: "",
                                            price,
                                            offPrice,
                                            decisionId ?: "",
                                            slotId ?: "",
                                            customAttribute ?: "",
                                            customAttribute2 ?: "",
                                            customAttribute3 ?: "",
                                            brand,
                                            discountAmount,
                                            currencyCode ?: "",
                                            variantValue
                                        )
                                    },
                                model = (if (wishlisted.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString(),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }

            // Text column taking 80% of the row width still available after the image, with 6dp
            // between lines.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // With tags enabled, the product's short description appears as a small red line
                // above the brand.
                if (showTags) {
                    AppText(
                        text = exclusive,
                        color = Color(0xFFDD0031),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The brand is shown in upper case, so "Acme" appears as "ACME".
                if (showBrand) {
                    AppText(
                        text = brand.uppercase(),
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                if (showName) {
                    AppText(
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        maxLines = 2,
                        lineHeight = 21.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                // The variant label needs both the flag and a non-empty label; an empty label
                // leaves no gap.
                if (showVariant && variantName.isNotEmpty()) {
                    AppText(
                        text = variantName,
                        color = Color.DarkGray,
                        fontSize = 12.sp,
                        lineHeight = 18.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                if (showPrice) {
                    // A price above 1 shows the price row. A price of 1 or 0, which includes a
                    // missing price passed as 0 by productSliderCarousel, shows the not-for-sale
                    // text instead.
                    if (priceValue > 1) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // offPrice is empty when the marked price is missing. Otherwise the
                            // struck-through price shows whenever the marked and effective texts
                            // differ, e.g. "$1200 " against "$900 ".
                            if (offPrice.isNotEmpty() && offPrice != price) {
                                AppText(
                                    modifier = Modifier.padding(bottom = 2.dp),
                                    text = ViewUtils.formatFullNumberWithPrefix(offPrice),
                                    color = Color(0xFF000000),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                            AppText(
                                modifier = Modifier.padding(bottom = 4.dp),
                                text = ViewUtils.formatFullNumberWithPrefix(price),
                                color = Color(0xFF000000),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The discount badge drops the " OFF" suffix and wraps the rest, so
                            // "20% OFF" becomes "(-20%)".
                            if (offText.isNotEmpty()) {
                                AppText(
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    text = "(-" + offText.replace(" OFF", "") + ")",
                                    color = Color(0xFFDD0031),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    } else {
                        AppText(
                            text = "Sample Product - not for sale",
                            color = Color.Black,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                if (showRatings) {
                    PartialStarRating(
                        rating = ratingState,
                        reviewCount = if (ratingCount.isNotEmpty()) ratingCount.toInt() else 0,
                        showCount = true
                    )
                }
            }

            // Collected from cartVM. isLoading is true only while the state is Loading with its
            // flag set, and false for every other state.
            val cartUiState by cartVM.homeUiStateFlow.collectAsStateLifecycleAware()
            val isLoading = (cartUiState as? CartUIState.Loading)?.isLoading ?: false
            // Local pending flag that blocks repeat taps. A tap sets it, and the effect below
            // clears it.
            var isAdding by remember { mutableStateOf(false) }
            // Adding is allowed only for in-stock items priced above 1 while no add is pending.
            // For example, priceValue 0 keeps the square grey and inert.
            val canAddToBag = !isOutOfStock && priceValue > 1 && !isAdding
            // Runs on first composition and whenever isLoading changes. Each time loading is off
            // it clears the pending flag, which makes the square active again.
            LaunchedEffect(isLoading) {
                if (!isLoading) {
                    isAdding = false
                }
            }
            // The add-to-bag square is drawn only when the section allows add to cart; without it
            // the text column is the last element in the row.
            if (allowAddToCart) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            if (!canAddToBag) Color.LightGray else Color(0xFFDD0031),
                            RoundedCornerShape(8.dp)
                        )
                        .align(Alignment.CenterVertically)
                        .noRippleClickable {
                            // Taps are ignored while adding is not allowed; the grey background
                            // reflects the same condition.
                            if (canAddToBag) {
                                isAdding = true
                                // Arguments in order: slug, uid (0 when null), currency code,
                                // marked price text, effective price text, decision id, slot id,
                                // brand, category and currency.
                                callAddToCart(
                                    slug ?: "",
                                    uid ?: 0,
                                    currencyCode ?: "",
                                    offPrice,
                                    price,
                                    decisionId ?: "",
                                    slotId ?: "",
                                    brand,
                                    category ?: "",
                                    currency
                                )
                                // Tracks the add with the currency, the uid as text, the brand,
                                // and the marked price text, or the effective price text when
                                // there is no marked price.
                                ProductEventTracker.trackProductEvent(
                                    context,
                                    "Add To Cart",
                                    ProductDataEvent(currency, uid.toString(), brand, offPrice.ifEmpty { price })
                                )
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    AppImage(
                        modifier = Modifier.size(24.dp),
                        model = R.drawable.ic_bag_with_plus.toString()
                    )
                }
            }
        }
    }
}

/**
 * Vertical product card of fixed width and height. It holds a tag row, an image with an
 * out-of-stock overlay and wishlist heart, the brand and name lines, prices, and an add-to-bag
 * button at the bottom. Visibility is read from the "Yes" strings in dynamicVisibility, not from
 * resolved booleans. title is shown as the uppercased brand line and used as the click label,
 * while subTitle is the product-name line.
 */
@Composable
fun productItemForDrawerHorizontal(
    isOutOfStock: Boolean = false,
    image: String,
    exclusive: String,
    title: String,
    subTitle: String,
    offText: String,
    rating: Double,
    price: String,
    offPrice: String,
    showAddToCart: Boolean = true,
    callWishListApi: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    type: String?,
    uid: Int?,
    tag: String = "",
    badge: String = "",
    showRatings: Boolean = false,
    shadename: String,
    ctaText: String?,
    ctaColor: Color,
    showTags: Boolean,
    action: Action?,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    slug: String?,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    cartVM: CartVM,
    position: Int,
    currency: String,
    showWishlistState: Boolean?,
    priceValue: Int?,
    itemCode: String?,
    dynamicVisibility: Custom,
    customAttribute: String?,
    customAttribute2: String?,
    customAttribute3: String?,
    decisionId: String?,
    slotId: String?,
    variantName: String,
    shade: String?,
    discount: String,
    currencyCode: String,
    category: String?
) {
    // The context is used only for the add-to-cart tracking event.
    val context = LocalContext.current
    val ratingState = remember(rating) { mutableDoubleStateOf(rating) }
    // Wishlist state always starts false here and is not read from any product data; only taps on
    // the heart change it.
    val isWishlisted = remember { mutableStateOf(false) }
    val wishlistUid = remember { mutableIntStateOf(0) }
    val wishlistType = remember { mutableStateOf("") }
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The image width also sets the card width. Image, status badge and card heights come from 152
    // by 152, 158 by 40 and 152 by 300 bases at a 360 reference width.
    val (imageWidth, imageHeight) = ViewUtils.computeScaledSize(152f, 152f, 360f, screenWidth.value)
    val (statusWidth, statusHeight) = ViewUtils.computeScaledSize(158f, 40f, 360f, screenWidth.value)
    val cardHeight = ViewUtils.computeScaledSize(152f, 300f, 360f, screenWidth.value).second

    // Same border rules as the horizontal card: Line gives a 1dp black border, Shadow an 8dp
    // rounded shadow, and anything else no border.
    val borderEffect = dynamicVisibility.productCardBorderEffect
    val borderModifier = if (borderEffect == "Line") {
        Modifier.border(
            1.dp,
            Color.Black,
            if (dynamicVisibility.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
        )
    } else if (borderEffect == "Shadow") {
        Modifier.shadow(8.dp, RoundedCornerShape(8.dp))
    } else {
        Modifier
    }

    // The background corners follow productCardBorderEdges and the colour comes from
    // productCardBgColor. Content is inset 8dp at the sides and 12dp top and bottom. A tap calls
    // onItemClick with the title as its label.
    Box(
        modifier = Modifier
            .background(
                with(ViewUtils) { dynamicVisibility.productCardBgColor.parseColorOrDefault() },
                if (dynamicVisibility.productCardBorderEdges != "Sharp") RoundedCornerShape(8.dp) else RoundedCornerShape(0.dp)
            )
            .then(borderModifier)
            .width(imageWidth.dp)
            .height(cardHeight.dp)
            .padding(horizontal = 8.dp, vertical = 12.dp)
            .noRippleClickable { onItemClick(action, title, decisionId, slotId) }
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The row is always emitted but gets content only when a tag is given: a tag icon
                // followed by the bold tag text.
                if (tag.isNotEmpty()) {
                    Icon(
                        painter = painterResource(R.drawable.ic_tag_left),
                        contentDescription = "Tag",
                        tint = if (tag.isNotEmpty()) Color(0xFFDD0031) else Color.Gray
                    )
                    AppText(
                        modifier = Modifier.padding(start = 4.dp),
                        text = tag,
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            if (dynamicVisibility.productShowImage == "Yes") {
                Box(contentAlignment = Alignment.Center) {
                    // Out-of-stock items draw the image at 0.6 alpha with the status badge centred
                    // over it; in-stock items draw it at full opacity.
                    val imageAlpha = if (!isOutOfStock) 1.0f else 0.6f
                    if (isOutOfStock) {
                        AppImage(
                            modifier = Modifier
                                .width(imageWidth.dp)
                                .height(imageHeight.dp)
                                .graphicsLayer { alpha = imageAlpha },
                            model = image,
                            contentScale = ContentScale.Crop
                        )
                        AppImage(
                            modifier = Modifier
                                .height(statusHeight.dp)
                                .width(statusWidth.dp)
                                .align(Alignment.Center),
                            model = R.drawable.ic_product_status.toString(),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        AppImage(
                            modifier = Modifier
                                .height(imageHeight.dp)
                                .width(imageWidth.dp),
                            model = image,
                            contentScale = ContentScale.Crop
                        )
                    }

                    // The heart overlay needs productAllowWishlist to be exactly "Yes".
                    if (dynamicVisibility.productAllowWishlist == "Yes") {
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .align(Alignment.BottomEnd),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .graphicsLayer { alpha = 0.5f }
                                    .background(Color.White, CircleShape)
                            )
                            AppImage(
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.Center)
                                    .noRippleClickable {
                                        // Flips first so the API gets the new state, as in the
                                        // horizontal card; here the title takes the brand position
                                        // and the variant name the last one.
                                        isWishlisted.value = !isWishlisted.value
                                        wishlistUid.intValue = uid ?: 0
                                        wishlistType.value = type ?: ""
                                        callWishListApi(
                                            isWishlisted.value,
                                            wishlistUid.intValue,
                                            wishlistType.value,
                                            price,
                                            offPrice,
                                            decisionId ?: "",
                                            slotId ?: "",
                                            customAttribute ?: "",
                                            customAttribute2 ?: "",
                                            customAttribute3 ?: "",
                                            title,
                                            discount,
                                            currencyCode,
                                            variantName
                                        )
                                    },
                                model = (if (isWishlisted.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString(),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }

            // This brand line shows title in upper case, limited to one line.
            if (dynamicVisibility.productShowBrand == "Yes") {
                AppText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = title.uppercase() ?: "",
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    maxLines = 1,
                    fontWeight = FontWeight.Bold
                )
            }

            // The name line shows subTitle in up to two lines with an 18sp line height.
            if (dynamicVisibility.productShowProductName == "Yes") {
                AppText(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = subTitle,
                    color = Color(0xFF000000),
                    fontSize = 14.sp,
                    maxLines = 2,
                    lineHeight = TextStyle(lineHeight = 18.sp).lineHeight,
                    fontWeight = FontWeight.Normal
                )
            }

            // Prices need both the "Yes" flag and a non-null price; a null price hides the whole
            // block, including the not-for-sale text.
            if (dynamicVisibility.productShowProductPrice == "Yes" && priceValue != null) {
                // As in the horizontal card, a price above 1 shows the price row and anything
                // lower shows the not-for-sale text.
                if (priceValue > 1) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        if (offPrice.isNotEmpty() && offPrice != price) {
                            AppText(
                                modifier = Modifier.padding(bottom = 2.dp),
                                text = ViewUtils.formatFullNumberWithPrefix(offPrice),
                                color = Color(0xFF000000),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                        AppText(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = ViewUtils.formatFullNumberWithPrefix(price),
                            color = Color(0xFF000000),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Same badge text rule as the horizontal card: "20% OFF" becomes "(-20%)".
                        if (offText.isNotEmpty()) {
                            AppText(
                                modifier = Modifier.padding(bottom = 4.dp),
                                text = "(-" + offText.replace(" OFF", "") + ")",
                                color = Color(0xFFDD0031),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                } else {
                    AppText(
                        text = "Sample Product - not for sale",
                        color = Color.Black,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        var isAddingToBag by remember { mutableStateOf(false) }

        if (showAddToCart) {
            // Cart loading is observed only while the button is shown.
            val cartUiState by cartVM.homeUiStateFlow.collectAsStateLifecycleAware()
            val isLoading = (cartUiState as? CartUIState.Loading)?.isLoading ?: false
            var isAdding by remember { mutableStateOf(false) }
            // A missing price counts as 0 and never allows adding. For example, an in-stock item
            // priced 1 still stays disabled.
            val canAddToBag = !isOutOfStock && (priceValue ?: 0) > 1 && !isAdding
            // Clears the pending flag whenever loading is off, on first composition and on each
            // change of isLoading.
            LaunchedEffect(isLoading) {
                if (!isLoading) {
                    isAdding = false
                }
            }
            // The label checks out of stock first, then a pending add, then the default, so an
            // out-of-stock item always reads "OUT OF STOCK". enabled follows canAddToBag, and
            // onClick itself does not check it. The button is aligned to the bottom centre of the
            // card box. Its add-to-cart call passes itemCode in the third position, where the
            // horizontal card passes the currency code.
            customButton(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.BottomCenter),
                text = if (isOutOfStock) "OUT OF STOCK" else if (isAdding) "ADDING TO BAG..." else "ADD TO BAG",
                enabled = canAddToBag,
                onClick = {
                    isAdding = true
                    callAddToCart(
                        slug ?: "",
                        uid ?: 0,
                        itemCode ?: "",
                        offPrice,
                        price,
                        decisionId ?: "",
                        slotId ?: "",
                        title,
                        category ?: "",
                        currency
                    )
                    ProductEventTracker.trackProductEvent(
                        context,
                        "Add To Cart",
                        ProductDataEvent(currency, uid.toString(), title, offPrice.ifEmpty { price })
                    )
                },
                backgroundColor = Color(0xFFDD0031),
                textColor = Color.White
            )
        }
    }
}

/**
 * Horizontal pager of productCarouselItem cards, one product per page, with optional timed
 * auto-advance and progress dots. Every card setting is resolved here from item.meta into
 * booleans, strings and colours before the call. Page tracking uses the shared pagerState.
 */
@Composable
fun productSliderCarousel(
    cartVM: CartVM,
    items: ArrayList<Items>,
    item: Sections,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    callWishListApi: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    showWishlistState: Boolean?,
) {
    // Both settings are keyed on item.meta, so a later change to it starts or stops the loop.
    val autoScroll = remember(item.meta) { item.meta?.sliderAutoScroll == "Yes" }
    // Seconds between automatic advances; a missing value is treated as 0.
    val scrollTime = remember(item.meta) { item.meta?.sliderScrollTime }
    // The page count is read through a lambda from items, so the pager follows the current list
    // size.
    val pagerState = rememberPagerState(pageCount = { items.size })
    // Flipped after each advance purely to change the effect key and restart the timer.
    var timerKey by remember { mutableStateOf(false) }
    // Advances to the next page (wrapping around) and re-arms itself by flipping the key
    LaunchedEffect(timerKey, autoScroll) {
        if (autoScroll) {
            // For example, a scroll time of 3 waits 3000 ms before moving.
            delay((scrollTime ?: 0) * 1000L)
            // Wraps from the last page back to the first. With 5 pages, index 2 moves to 3 and
            // index 4 returns to 0.
            val nextPage =
                if (pagerState.currentPage < pagerState.pageCount - 1) pagerState.currentPage + 1 else 0
            // Each move animates for 500 ms at constant speed.
            pagerState.animateScrollToPage(
                nextPage,
                animationSpec = tween(durationMillis = 500, easing = LinearEasing)
            )
            // Changing the key cancels this run and launches a new one, which starts the next
            // wait. When autoScroll becomes false, the relaunched run skips its body and the loop
            // stops.
            timerKey = !timerKey
        }
    }

    // The pager and the optional dots stack vertically; the pager has 16dp side content padding
    // and 8dp between pages.
    Column {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(vertical = 10.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            pageSpacing = 8.dp
        ) { page ->
            val variantName = ViewUtils.getVariantLabel(items[page])
            val variantValue = ViewUtils.getMoreVariantsLabel(items[page])
            // Cached once per page without a key, so wishlist changes are not reread while that
            // page stays composed.
            val wishlistIds = remember { cartVM.getWishlistIds() }
            // Marks the page's product from the cached ids before its flag is passed to the card.
            items[page].isWishlisted = wishlistIds.any { it == items[page].uid }
            val customAttribute = items[page].attributes?.customAttribute
            val customAttribute2 = items[page].attributes?.customAttribute_2
            val customAttribute3 = items[page].attributes?.customAttribute_3
            val variant = items[page].attributes?.customAttribute8?.getOrNull(0)
            val shade = items[page].attributes?.customAttribute7?.getOrNull(0)
            // Same shade-and-variant rule as renderSection: "Ruby" plus "Matte" gives "Ruby •
            // Matte", and no shade falls back to the name.
            val title = if (!shade.isNullOrEmpty()) {
                if (!variant.isNullOrEmpty()) "$shade \u2022 $variant" else shade
            } else {
                items[page].name
            }
            // Difference between the marked and the effective price, if both are known
            val discountAmount = items[page].price?.effective?.max?.let { effectiveMax ->
                items[page].price?.marked?.max?.let { it - effectiveMax }
            }
            // A positional call, so the order must match productCarouselItem's parameter list. The
            // effective maximum price becomes priceValue, 0 when missing, which the card treats as
            // not for sale. The page index is passed as the position, and the effective currency
            // symbol is passed in the currency slot.
            productCarouselItem(
                items[page].sellable == false,
                items[page].medias.firstOrNull()?.url ?: "",
                items[page].attributes?.shortDescription ?: "",
                items[page].brand?.name ?: "",
                title ?: "",
                items[page].discount ?: "",
                cartVM.calculateRating(items[page].customMeta).first,
                cartVM.calculateRating(items[page].customMeta).second,
                "${items[page].price?.effective?.currencySymbol ?: ""}${items[page].price?.effective?.max} ",
                items[page].price?.marked?.max?.let { "${items[page].price?.marked?.currencySymbol ?: ""}$it " } ?: "",
                item.meta?.productAllowAddToCart == "Yes",
                items[page].brand?.action?.page?.type,
                items[page].uid,
                item.meta?.productShowRatings == "Yes",
                item.meta?.widgetCommonCtaText,
                with(ViewUtils) { item.meta?.widgetCommonCtaTextColor.parseColorOrDefault() },
                item.meta?.productShowTags == "Yes",
                onItemClick,
                items[page].action,
                variantName,
                callAddToCart,
                items[page].slug,
                items[page].isWishlisted ?: false,
                callWishListApi,
                items[page].price?.effective?.currencySymbol ?: "",
                cartVM,
                showWishlistState,
                items[page].price?.effective?.max?.toInt() ?: 0,
                items[page].name,
                with(ViewUtils) { item.meta?.productCardBgColor.parseColorOrDefault() },
                item.meta?.productShowImage,
                item.meta?.productShowBrand == "Yes",
                item.meta?.productShowProductName == "Yes",
                item.meta?.productShowProductVariant == "Yes",
                item.meta?.productShowProductPrice == "Yes",
                item.meta?.productAllowWishlist == "Yes",
                item.meta?.productCardBorderEffect ?: "",
                item.meta?.productCardBorderEdges ?: "",
                customAttribute,
                customAttribute2,
                customAttribute3,
                item.meta?.decisionId,
                items[page].slotId,
                items[page].price?.effective?.currencyCode,
                shade,
                discountAmount.toString(),
                page,
                variantValue,
                items[page].categories.firstOrNull()?.name
            )
        }

        // Dots appear only when sliderShowProgressDots is exactly "Yes". The indicator is given
        // the item count and the current page, so it moves along with the auto-scroll.
        if (item.meta?.sliderShowProgressDots == "Yes") {
            CustomPagerIndicator(
                Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                items.size,
                pagerState.currentPage,
                items.size,
                false
            )
        }
    }
}
