/*
 * Compose building blocks for dashboard widgets: a generic grid, a horizontal slot slider, image
 * banner, grid and carousel widgets built on Items, and a product row for vertical lists. The
 * image widgets share clickWith, which turns an item and the widget's Meta into the four strings
 * passed to onClick. ProductListItem keeps only the heart state itself. Wishlist and add-to-bag
 * requests go out through the caller's lambdas, with missing values replaced by empty strings or
 * defaults.
 */
package app.dashboard.actions

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.valnodor.R
import com.galsavik.valnodor.bag.CartVM
import com.galsavik.valnodor.homeDashboard.models.dy.Action
import com.galsavik.valnodor.homeDashboard.models.dy.Custom
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.homeDashboard.models.dy.Meta
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView

/** Rows of [columns] cells; each cell is weighted by its span and gets (index, item, row, column, span). */
@Composable
fun <T> GridLayout(
    modifier: Modifier,
    items: List<T>,
    columns: Int,
    span: (Int, T) -> Int,
    content: @Composable (Int, T, Int, Int, Int) -> Unit
) {
    Column(modifier.fillMaxWidth().padding(8.dp)) {
        // columns is clamped to at least 1 because chunked rejects a size of zero. ImageGrid
        // relies on this: when gridCardsPerRow is missing it passes 0, which gives one card per
        // row. A short last row splits the full width among its own cells, so 5 items in 3 columns
        // end with two cells of half width each.
        items.chunked(columns.coerceAtLeast(1)).forEachIndexed { row, cells ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // index restores the item's position in items. With 3 columns, row 1, column 2 is
                // 1*3+2 = 5.
                cells.forEachIndexed { column, cell ->
                    val index = row * columns.coerceAtLeast(1) + column
                    val cellSpan = span(index, cell)
                    // A weight must be positive, so spans below 1 count as 1 here, while content
                    // still receives the span exactly as span returned it.
                    Box(Modifier.weight(cellSpan.coerceAtLeast(1).toFloat()).padding(vertical = 4.dp)) {
                        content(index, cell, row, column, cellSpan)
                    }
                }
            }
        }
    }
}

/** Horizontally scrolling row showing [slotsPerScreen] slots per screen width; each slot gets (index, item, slot width). */
@Composable
fun <T> SlotsSlider(
    modifier: Modifier,
    items: List<T>,
    slotsPerScreen: Float,
    content: @Composable (Int, T, Dp) -> Unit
) {
    // Each slot is the screen width divided by slotsPerScreen, clamped to at least 1 so a slot is
    // never wider than the screen. For example, 360dp with 2.5 gives 144dp, and 0.5 is treated as
    // 1, giving 360dp.
    val slotWidth = LocalConfiguration.current.screenWidthDp.dp / slotsPerScreen.coerceAtLeast(1f)
    Row(
        modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every item is composed at once inside the scrolling row, not lazily.
        items.forEachIndexed { index, item ->
            Box(Modifier.width(slotWidth)) { content(index, item, slotWidth) }
        }
    }
}

/**
 * Builds onClick's four strings: the redirect URL, variationId as text, the Meta decision id, and
 * a label taken from widgetTitleText or else cardContentText. Each missing string becomes empty.
 */
private fun Items.clickWith(metaData: Meta?, onClick: (String, String, String, String) -> Unit) {
    onClick(cardRedirectUrl ?: "", variationId.toString(), metaData?.decisionId ?: "", widgetTitleText ?: cardContentText ?: "")
}

/** Full-width banner of the first item's image; a tap reports (url, variationId, decisionId, label). */
@Composable
fun HeroImageBanner(metaData: Meta?, items: List<Items>?, onClick: (String, String, String, String) -> Unit) {
    // A null or empty list draws nothing, and every item after the first is ignored.
    val item = items?.firstOrNull() ?: return
    // The aspect ratio is width over height, and a missing or non-positive ratio falls back to 1,
    // a square. A ratio of 2 gives an image half as tall as it is wide.
    CustomImageView(
        Modifier.fillMaxWidth().aspectRatio(item.cardImageAspectRatio?.takeIf { it > 0 }?.toFloat() ?: 1f)
            .noRippleClickable { item.clickWith(metaData, onClick) },
        item.cardContentImage ?: ""
    )
}

/** Grid of image cards, gridCardsPerRow per row; a tap reports (url, variationId, decisionId, label). */
@Composable
fun ImageGrid(metaData: Meta?, items: List<Items>?, onClick: (String, String, String, String) -> Unit) {
    // Returns early on null or empty so that items.first() below always has an element.
    if (items.isNullOrEmpty()) return
    // The first item's gridCardsPerRow sets the column count for all items, and every card spans
    // one column.
    GridLayout(Modifier, items, items.first().gridCardsPerRow ?: 0, { _, _ -> 1 }) { _, item, _, _, _ ->
        CustomImageView(
            Modifier.fillMaxWidth().aspectRatio(item.cardImageAspectRatio?.takeIf { it > 0 }?.toFloat() ?: 1f)
                .noRippleClickable { item.clickWith(metaData, onClick) },
            item.cardContentImage ?: ""
        )
    }
}

/** Pager of image cards; a tap reports (url, variationId, decisionId, label). */
@Composable
fun ImageCarousel(metaData: Meta?, items: List<Items>?, onClick: (String, String, String, String) -> Unit) {
    if (items.isNullOrEmpty()) return
    // pageCount reads items.size through a lambda, so the pager follows the current list length.
    val pagerState = rememberPagerState(pageCount = { items.size })
    HorizontalPager(state = pagerState, pageSpacing = 8.dp) { page ->
        val item = items[page]
        CustomImageView(
            Modifier.fillMaxWidth().aspectRatio(item.cardImageAspectRatio?.takeIf { it > 0 }?.toFloat() ?: 1f)
                .noRippleClickable { item.clickWith(metaData, onClick) },
            item.cardContentImage ?: ""
        )
    }
}

/** One row of the vertical product list: image with heart, brand, name, price and add-to-bag. */
@Composable
fun ProductListItem(
    isWishlisted: Boolean,
    product: Items,
    onItemClick: (Action?, String, String?, String?) -> Unit,
    callWishListApi: (Boolean, Int, String, String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    type: String?,
    uid: Int?,
    rating: Double,
    ratingCount: String,
    showWishlistState: Boolean,
    meta: Custom?,
    index: Int,
    total: Int,
    isOutOfStock: Boolean,
    cartVM: CartVM,
    priceValue: Number,
    callAddToCart: (String, Int, String, String, String, String, String, String, String, String) -> Unit,
    slug: String?,
    currency: String,
    brand: String,
    name: String?,
    decisionId: String?,
    slotId: String?,
    category: String?
) {
    // The heart state is seeded from isWishlisted and reset whenever the caller passes a new
    // value; until then, taps change it only locally.
    val wishlisted = remember(isWishlisted) { mutableStateOf(isWishlisted) }
    // The price text joins symbol and number with no separator, so "$" and 12.5 give "$12.5". The
    // same string is shown and sent to both callbacks.
    val price = "$currency$priceValue"
    // Every row except the last (index total - 1) gets 12dp of bottom spacing. A row tap calls
    // onItemClick with the product's action.
    Row(
        Modifier.fillMaxWidth().padding(bottom = if (index < total - 1) 12.dp else 0.dp)
            .noRippleClickable { onItemClick(product.action, brand, decisionId, slotId) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box {
            // Only the first media URL is used; with no media, an empty string is passed.
            CustomImageView(Modifier.size(80.dp), product.medias.firstOrNull()?.url ?: "")
            if (showWishlistState) {
                CustomImageView(
                    Modifier.size(20.dp).align(Alignment.TopEnd).noRippleClickable {
                        // The heart flips before the request, so callWishListApi receives the
                        // state after the tap as its first argument.
                        wishlisted.value = !wishlisted.value
                        // A missing uid becomes 0 and type defaults to "products"; missing name,
                        // ids and category become empty strings.
                        callWishListApi(
                            wishlisted.value, uid ?: 0, type ?: "products", "", price, name ?: "", "", "", "",
                            decisionId ?: "", slotId ?: "", category ?: "", brand, ""
                        )
                    },
                    (if (wishlisted.value) R.drawable.ic_heart_red else R.drawable.ic_heart).toString()
                )
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            CustomTextView(text = brand, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            CustomTextView(text = name ?: "", color = Color.Black, fontSize = 12.sp, maxLines = 2)
            // Ratings appear only when productShowRatings is exactly "Yes" and a count is present,
            // for example "★ 4.5 (120)".
            if (meta?.productShowRatings == "Yes" && ratingCount.isNotEmpty()) {
                CustomTextView(text = "★ $rating ($ratingCount)", color = Color.Black, fontSize = 10.sp)
            }
            CustomTextView(text = price, color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        // The bag icon is drawn when productAllowAddToCart is exactly "Yes", even for out-of-stock
        // items.
        if (meta?.productAllowAddToCart == "Yes") {
            CustomImageView(
                Modifier.size(40.dp).noRippleClickable {
                    // Taps on the bag icon do nothing while isOutOfStock is true.
                    if (!isOutOfStock) {
                        callAddToCart(slug ?: "", uid ?: 0, name ?: "", "", price, decisionId ?: "", slotId ?: "", brand, category ?: "", currency)
                    }
                },
                R.drawable.ic_bag_with_plus.toString()
            )
        }
    }
}
