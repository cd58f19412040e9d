/*
 * Renders three list-driven widgets built from Items and a Meta: a brand grid, a single top banner
 * and an auto-swiping image pager. Widget-level styling (background, border, padding and title)
 * comes from the first item of the list. Per-card fields (image, aspect ratio, redirect URL and
 * variation id) come from each item. Card heights are derived from a width that onSizeChanged
 * writes into remembered state, so a recomposition follows each measurement. DYShopBrands composes
 * DYBrandsGridView with one DYBrandCard per cell, and every clickable card calls back only when
 * its redirect URL is non-empty.
 */
package app.dashboard.actions

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galsavik.valnodor.homeDashboard.models.dy.Items
import com.galsavik.valnodor.homeDashboard.models.dy.Meta
import com.galsavik.valnodor.ui.helper.CustomModifier.Companion.noRippleClickable
import com.galsavik.valnodor.utils.IconResolver
import com.galsavik.valnodor.utils.RtssLog
import com.galsavik.valnodor.utils.ViewUtils
import com.galsavik.valnodor.utils.ViewUtils.parseColorOrDefault
import kotlinx.coroutines.delay
import ui.components.text.CustomImageView
import ui.components.text.CustomTextView
import ui.components.text.CustomPagerIndicator
import kotlin.math.ceil

/**
 * Draws one grid cell whose height follows the measured width times the item's aspect ratio. The
 * ratio is height over width: if pxToDp returns 300 for the measured width, a ratio of 1.5 gives a
 * height of 450 dp, and a missing ratio falls back to 1.33, giving 399. Only a border effect of
 * exactly "Shadow" or "Line" decorates the card, and only "Rounded" edges get an 8 dp corner. Any
 * other value gives square corners and no decoration.
 */
@Composable
fun DYBrandCard(
    meta: Meta?,
    item: Items?,
    itemClicked: (redirectionLink: String, variationId: String,
                  decisionId: String, widgetId: String) -> Unit, title: String?
) {
    val context = LocalContext.current
    // Keyed on the image field, so the URL is resolved again whenever this card's image changes.
    val resolvedImage = remember(item?.cardContentImage) {
        IconResolver.resolveIconUrl(context, item?.cardContentImage?:"")
    }
    // mWidth starts at 0 and is filled by onSizeChanged below. Writing it recomposes this card, so
    // the height is recomputed once the real width is known.
    val mWidth = remember { mutableStateOf(0) }
    val gridCardWidth = ViewUtils.pxToDp(mWidth.value)
    // The ratio's toFloat result multiplies the converted width, so a null item or null ratio uses
    // 1.33.
    val cardHeight = gridCardWidth * (item?.cardImageAspectRatio?.toFloat() ?: 1.33f)

    // Shadow is applied before the size modifiers and background after onSizeChanged, so the
    // reported width is that of the full-width box.
    Box(
        modifier = Modifier
            .then(
                if (item?.cardBorderEffect == "Shadow") Modifier.shadow(8.dp)
                else Modifier
            )
            .fillMaxWidth()
            .height(cardHeight.dp)
            .onSizeChanged {
                mWidth.value = it.width
            }
            .background(
                (item?.cardBackgroundColor).parseColorOrDefault(),
                RoundedCornerShape(if (item?.cardBorderEdges == "Rounded") 8.dp else 0.dp)
            )
            .then(
                if (item?.cardBorderEffect == "Line") Modifier.border(
                    width = 1.dp,
                    color = (item.cardBorderColor).parseColorOrDefault(),
                    shape = RoundedCornerShape(if (item.cardBorderEdges == "Rounded") 8.dp else 0.dp)
                )
                else Modifier
            )
            .noRippleClickable {
                // A null or empty redirect URL swallows the click. Nullable ids go through
                // toString, so a null variationId or decisionId reaches the callback as the text
                // "null".
                if(!item?.cardRedirectUrl.isNullOrEmpty())
                // The fourth argument fills the callback's widgetId slot with the title passed in
                // by the caller.
                itemClicked(item?.cardRedirectUrl?:"",
                    item?.variationId.toString(), meta?.decisionId.toString(),
                    title?:""
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // The resolved image fills the card minus cardInsidePadding on every side, scaled to fill
        // the height.
        CustomImageView(
            modifier = Modifier
                .fillMaxSize()
                .padding((item?.cardInsidePadding ?: 0).dp),
            model = resolvedImage,
            contentScale = ContentScale.FillHeight,
            alignment = Alignment.Center,
        )
    }
}


/**
 * Lays the items out row by row with a fixed column count, giving every cell an equal weight. The
 * caller supplies the cell content, which receives the item and its flat index.
 */
@Composable
fun DYBrandsGridView(
    modifier: Modifier = Modifier,
    items: ArrayList<Items>?,
    columns: Int,
    verticalSpacing: Dp = 8.dp,
    itemContent: @Composable (item: Items, index: Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(verticalSpacing, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rows are recomputed only when the list size or column count changes. A null list counts
        // as 0 items, so no rows are drawn.
        val rowCount = remember(items?.size, columns) {
            // Rounds up so a partial last row is still drawn: 7 items in 3 columns gives
            // ceil(2.33) = 3 rows.
            ceil((items?.size ?: 0).toFloat() / columns).toInt()
        }
        for (row in 0 until rowCount) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (col in 0 until columns) {
                    // Row-major index: with 3 columns, row 2 col 0 is index 6, the seventh item.
                    val index = row * columns + col
                    // With 7 items, indices 7 and 8 in the last row fail this check and become
                    // spacers.
                    if (index < (items?.size ?: 0)) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            // The extra null-safe get covers a list that is null at this point, in
                            // which case the cell stays empty.
                            items?.get(index)?.let {
                                itemContent(it, index)
                            }
                        }
                    } else {
                        // Keeps the remaining cells of the last row evenly sized
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}


/**
 * Builds a bordered column whose background, border, vertical padding, title and grid settings all
 * come from the first item. Every item in the list, including that first one, becomes a
 * DYBrandCard in the grid.
 */
@Composable
fun DYShopBrands(
    meta: Meta?,
    items: ArrayList<Items>?,
    itemClicked: (redirectionLink: String, variationId: String,
                  decisionId: String, widgetId: String) -> Unit
) {

    val item = items?.firstOrNull()
    // Only the exact text "Rounded" gives 8 dp corners here; null or any other value gives 0 dp.
    val isRounded = item?.widgetBorderEdges == "Rounded"
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                (item?.widgetBackgroundColor).parseColorOrDefault(),
                RoundedCornerShape(if (isRounded) 8.dp else 0.dp)
            )
            .border(
                width = 1.dp,
                color = (item?.widgetBorderColor).parseColorOrDefault(),
                shape = RoundedCornerShape(if (isRounded) 8.dp else 0.dp)
            )
            .padding(
                horizontal = 16.dp,
                vertical = item?.widgetTopBottomPadding?.dp ?: 0.dp
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        // The title shows only for the exact upper-case string "TRUE", so "true" or null hides it.
        if (item?.widgetShowTitle == "TRUE") {
            CustomTextView(
                text = item.widgetTitleText?:"",
                color = (item.widgetTitleTextColor).parseColorOrDefault(),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Defaults are 3 columns and 8 dp between rows when the first item leaves them unset.
        DYBrandsGridView(
            modifier = Modifier.fillMaxWidth(),
            items = items,
            columns = item?.gridCardsPerRow?:3,
            verticalSpacing = (item?.interCardSpacingVertical?:8).dp
        ) { gridItem, _ ->
            DYBrandCard(meta, gridItem, itemClicked, item?.widgetTitleText)
        }
    }
}

/**
 * Shows the first item as one banner image, with an optional title above it. Unlike the grid, the
 * corner test is != "Sharp", so null or any unknown edge value gives 8 dp corners. The image
 * border is drawn unless the effect is "Shadow", in which case a shadow is drawn instead.
 */
@Composable
fun DYSingleTopBanner(
    meta: Meta?,
    items: ArrayList<Items>?,
    onItemClick: (redirectionLink: String, variationId: String,
                  decisionId: String, widgetId: String) -> Unit
) {

    val item = items?.firstOrNull()
    // The width measured from the image itself (already scaled by cardWidthPercent) drives the
    // height below.
    val mWidth = remember { mutableStateOf(0) }
    val gridCardWidth = ViewUtils.pxToDp(mWidth.value)
    val cardHeight = gridCardWidth * (item?.cardImageAspectRatio?.toFloat() ?: 1.33f)
    val context = LocalContext.current
    val resolvedImage = remember(item?.cardContentImage) {
        IconResolver.resolveIconUrl(context,(item?.cardContentImage ?: ""))
    }
    // Animates over 300 ms toward 0 dp when there is no item, or toward the derived card height.
    // The height therefore grows smoothly after the first width measurement updates cardHeight.
    val animatedHeight by animateDpAsState(
        targetValue = if (item != null) cardHeight.dp else 0.dp,
        animationSpec = tween(300),
        label = ""
    )
    Card(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable {
                // The redirect check runs inside the lambda handed to ViewUtils.debounce, so it
                // sees the item captured at composition.
                ViewUtils.debounce {
                    if(!item?.cardRedirectUrl.isNullOrEmpty()) onItemClick(item?.cardRedirectUrl?:"",
                        item?.variationId.toString(), meta?.decisionId.toString(),
                        item?.widgetTitleText?:""
                    )
                }
            }
            .background(
                (item?.widgetBackgroundColor).parseColorOrDefault(),
                RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
            )
            .padding(vertical = (item?.widgetTopBottomPadding?:0).dp),
        shape = RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    (item?.widgetBackgroundColor).parseColorOrDefault(),
                    RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
                )
                .border(
                    width = 1.dp,
                    color = (item?.widgetBorderColor).parseColorOrDefault(),
                    shape = RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.Start
        ) {

            if (item?.widgetShowTitle == "TRUE") {
                CustomTextView(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = item.widgetTitleText?:"",
                    color = (item.widgetTitleTextColor).parseColorOrDefault(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(resolvedImage)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .onSizeChanged {
                        mWidth.value = it.width
                    }
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(item?.cardWidthPercent?.let { it.toFloat() / 100 } ?: 1f)
                    .height(animatedHeight)
                    .padding((item?.cardInsidePadding ?: 0).dp)
                    .background(
                        (item?.cardBackgroundColor).parseColorOrDefault(),
                        RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
                    )
                    .then(
                        if (item?.cardBorderEffect != "Shadow") Modifier.border(
                            width = 1.dp,
                            color = (item?.cardBorderColor).parseColorOrDefault(),
                            shape = RoundedCornerShape(if (item?.cardBorderEdges != "Sharp") 8.dp else 0.dp)
                        )
                        else Modifier.shadow(8.dp)
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }

}


/**
 * Pages through all items in a HorizontalPager, styled from the first item, with an indicator
 * overlaid at the bottom. Auto-swipe is driven by a LaunchedEffect that restarts itself by
 * flipping timerVar after each scroll.
 */
@Composable
fun DYTopImageBanners(
    meta: Meta?,
    items: ArrayList<Items>?,
    onItemClick: (redirectionLink: String, variationId: String,
                  decisionId: String, widgetId: String) -> Unit) {

    // Both values are taken from the first item and follow its timer. Auto-swipe runs only when
    // its timer string is non-empty.
    val isAutoSwipe =  remember(items?.firstOrNull()?.carouselCardScrollTimer) { items?.firstOrNull()?.carouselCardScrollTimer?.isNotEmpty() }
    val autoSwipeInterval = remember(items?.firstOrNull()?.carouselCardScrollTimer) { items?.firstOrNull()?.carouselCardScrollTimer }
    // The page count lambda reads the current list size, and a null list gives 0 pages.
    val pagerState = rememberPagerState(pageCount = { items?.size ?: 0 })

    // Logs each item whenever a different list instance is passed in.
    LaunchedEffect(items) {
        items?.forEach {
            RtssLog.logDebugTagged("TopImageBanners" ,"$it ${it.javaClass}")
        }
    }
    // Used only as a restart key: each flip relaunches the auto-swipe effect below for another
    // delay.
    var timerVar by
        remember {
            mutableStateOf(false)
        }

    // Moves to the next page after the interval; toggling timerVar restarts the effect
    LaunchedEffect(timerVar, autoSwipeInterval) {
        val intervalSeconds = autoSwipeInterval?.trim()?.toDoubleOrNull()
        if(isAutoSwipe==true && intervalSeconds != null) {
            // The timer is read as seconds, so "5" waits 5000 ms. A value that does not parse as a
            // number leaves auto-swipe off.
            delay((intervalSeconds * 1000).toLong())
            // Wraps to the first page after the last. With 3 pages, the order is 0, 1, 2, then
            // back to 0. With 0 pages, the test fails and page 0 is requested.
            val nextPage = if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.currentPage + 1
            } else {
                0
            }
            pagerState.animateScrollToPage(nextPage)
            // Flipping the key must come after the scroll finishes, so the next interval starts
            // from the newly shown page.
            timerVar = !timerVar
        }
    }

    // A single width state is shared by every page. Each page's image writes its own measured
    // width, which is the same fraction of the pager width.
    val mWidth = remember { mutableStateOf(0) }
    val gridCardWidth = ViewUtils.pxToDp(mWidth.value)
    // Height is the aspect ratio times the converted width. A ratio of 0.5 with a converted width
    // of 320 gives 160.
    val cardHeight = (items?.firstOrNull()?.cardImageAspectRatio?.toFloat() ?: 1.33f) * gridCardWidth
    // A cardWidthPercent of 90 gives 0.9, and a null value gives 1.0 (full width).
    val percentageValue = ((items?.firstOrNull()?.cardWidthPercent?:100).toFloat()/100)
    items?.firstOrNull()?.cardImageAspectRatio

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background((items?.firstOrNull()?.widgetBackgroundColor).parseColorOrDefault())
            .border(
                width = 1.dp,
                color = (items?.firstOrNull()?.widgetBorderColor).parseColorOrDefault(),
                shape = RoundedCornerShape(if (items?.firstOrNull()?.widgetBorderEdges == "Rounded") 8.dp else 0.dp)
            )
            .padding(vertical = (items?.firstOrNull()?.widgetTopBottomPadding ?: 0).dp)
    ) {

    // The title is shown only when the first item's flag is exactly "TRUE".
    if(items?.firstOrNull()?.widgetShowTitle=="TRUE")
        CustomTextView(modifier =Modifier.padding(horizontal = 16.dp),
            text = items.firstOrNull()?.widgetTitleText?:"",
            color = (items.firstOrNull()?.widgetTitleTextColor).parseColorOrDefault(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Box(
            modifier = Modifier
                .background(
                    (items?.firstOrNull()?.cardBackgroundColor).parseColorOrDefault(),
                    RoundedCornerShape(if (items?.firstOrNull()?.cardBorderEdges == "Rounded") 8.dp else 0.dp)
                )
                .border(
                    width = 1.dp,
                    color = (items?.firstOrNull()?.cardBorderColor).parseColorOrDefault(),
                    shape = RoundedCornerShape(if (items?.firstOrNull()?.cardBorderEdges == "Rounded") 8.dp else 0.dp)
                )
                .padding((items?.firstOrNull()?.cardInsidePadding ?: 0).dp),
            contentAlignment = Alignment.Center
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                val imageUrl = remember(page, items) { items?.get(page)?.cardContentImage ?: "" }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .onSizeChanged {
                                mWidth.value = it.width
                            }
                            .fillMaxWidth(percentageValue)
                            .height(cardHeight.dp)
                            .align(Alignment.Center)
                            .noRippleClickable {
                                ViewUtils.debounce {
                                    // Redirect URL and variation id come from the tapped page's
                                    // item, while the title passed as widgetId always comes from
                                    // the first item.
                                    if(!items?.get(page)?.cardRedirectUrl.isNullOrEmpty())
                                        onItemClick(items?.get(page)?.cardRedirectUrl?:"",
                                                items?.get(page)?.variationId.toString(), meta?.decisionId.toString(),
                                                items?.firstOrNull()?.widgetTitleText?:""
                                        )
                                }
                            },
                        contentScale = ContentScale.FillHeight
                    )
                }
            }

            // Shows one dot per item with all dots visible, following the pager's current page.
            CustomPagerIndicator(
                Modifier
                    .padding(bottom = 10.dp)
                    .align(Alignment.BottomCenter),
                pageCount = items?.size ?: 0,
                selectedPage = pagerState.currentPage,
                maxVisible = items?.size ?: 0,
                fillWidth = false,
                color = Color(0xFFDD0031)
            )
        }
    }
}
